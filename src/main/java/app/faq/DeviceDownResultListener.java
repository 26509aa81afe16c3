/*
 * Bridges a fragment result back into a suspended caller: the first result removes the
 * UIDialogDeviceDown listener from the manager and resumes the continuation with the bundle's
 * retry flag.
 */
package app.faq;

import android.os.Bundle;
import android.util.Log;

/** Converts the fragment result into a continuation result. Guards against duplicates. */
public final class DeviceDownResultListener implements androidx.fragment.app.FragmentResultListener {
    /**
     * Shared with the code that registers this listener; once set, later results return early, so
     * the continuation is never resumed more than once.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef handledFlag;
    public final androidx.fragment.app.FragmentManager fragmentManager;
    public final kotlin.coroutines.Continuation<Boolean> continuation;

    public DeviceDownResultListener(
            kotlin.jvm.internal.Ref.BooleanRef handledFlag,
            androidx.fragment.app.FragmentManager fragmentManager,
            kotlin.coroutines.Continuation<Boolean> continuation
    ) {
        this.handledFlag = handledFlag;
        this.fragmentManager = fragmentManager;
        this.continuation = continuation;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        r6.f_2.e(requestKey, "<anonymous parameter 0>");
        kotlin.jvm.internal.Ref.BooleanRef flag = this.handledFlag;
        if (flag.element) {
            return;
        }
        // The flag is set before resuming, so a result that arrives while resumeWith runs is also
        // ignored.
        flag.element = true;
        androidx.fragment.app.FragmentManager manager = this.fragmentManager;
        String text = "UIDialogDeviceDown";
        manager.clearFragmentResultListener(text);
        // getBoolean yields false when the key is absent, so a bundle without retry resumes with
        // false.
        continuation.resumeWith(result.getBoolean("retry"));
    }
}
