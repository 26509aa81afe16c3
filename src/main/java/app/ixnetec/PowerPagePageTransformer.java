/*
 * ViewPager2 page transformer. Pages at or left of centre stay fully visible, pages on the right
 * fade out with distance, and pages beyond one width either side are hidden.
 */
package app.ixnetec;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;


public final class PowerPagePageTransformer implements ViewPager2.PageTransformer {
	public PowerPagePageTransformer()
	{
	}

	@Override
	public final void transformPage(View view, float position)
	{
		int pageWidth = view.getWidth();

		if (position < -1) { // [-Infinity,-1)
			// This page is way off-screen to the left.
			view.setAlpha(0);

		} else if (position <= 0) { // [-1,0]
			// Pages in [-1,0] are reset to full opacity, zero offset and unit scale, which undoes
			// values left by the fading branch when a page moves back.
			view.setAlpha(1);
			view.setTranslationX(0);
			view.setScaleX(1);
			view.setScaleY(1);

		} else if (position <= 1) { // (0,1]
			// Fade the page out.
			view.setAlpha(1 - position);
			// For example, position 0.25 gives alpha 0.75 and translationX -0.25 page widths. The
			// translation counteracts the default slide by the page width.
			view.setTranslationX(pageWidth * -position);
		} else { // (1,+Infinity]
			// This page is way off-screen to the right.
			view.setAlpha(0);
		}
	}
}
