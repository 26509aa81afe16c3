/*
 * Pairs one target view with an insertion-ordered set of listeners and a readiness flag that
 * starts false.
 */
package app.youtube2;

import android.view.View;

import java.util.LinkedHashSet;

import r6.Intrinsics;

public final class PlayerViewTracker {
	public final LinkedHashSet _listeners;
	public final View targetView;
	public boolean _isReady;

	public PlayerViewTracker(View targetView) {
		Intrinsics.e(targetView, "targetView");
		this.targetView = targetView;
		this._listeners = new LinkedHashSet<>();
	}
}
