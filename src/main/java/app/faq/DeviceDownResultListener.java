package app.faq;

import android.os.Bundle;
import android.util.Log;

/** Converts the fragment result into a continuation result. Guards against duplicates. */
public final class DeviceDownResultListener implements androidx.fragment.app.l0_2 {
    public final r6.k_2 handledFlag;
    public final androidx.fragment.app.g0_2 fragmentManager;
    public final k6.d_2<Boolean> continuation;

    public DeviceDownResultListener(
            r6.k_2 handledFlag,
            androidx.fragment.app.h0_2 fragmentManager,
            k6.h_2 continuation
    ) {
        this.handledFlag = handledFlag;
        this.fragmentManager = fragmentManager;
        this.continuation = continuation;
    }

    @Override
    public final void a(Bundle result, String requestKey) {
        r6.f_2.e(requestKey, "<anonymous parameter 0>");
        r6.k_2 flag = this.handledFlag;
        // Only the first result resumes the continuation. Resuming a continuation twice is an
        // error, so later deliveries are dropped.
        if (flag.d) {
            return;
        }
        flag.d = true;
        androidx.fragment.app.g0_2 manager = this.fragmentManager;
        String text = "UIDialogDeviceDown";
        // The key's listener is removed and its lifecycle observer detached, so no further results
        // reach this listener.
        androidx.fragment.app.g0_2.m_2 listener = manager.l.remove(text);
        if (listener != null) {
            listener.a.c(listener.c);
        }

        if (androidx.fragment.app.g0_2.E(2)) {
            text = "Clearing FragmentResultListener for key UIDialogDeviceDown";
            Log.v("FragmentManager", text);
        }
        // A missing "retry" key reads as false.
        continuation.h(result.getBoolean("retry"));
    }
}
