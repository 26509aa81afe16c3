/*
 * Dialog button handler whose kind selects the fragment it acts on. Kind 0 treats the fragment as
 * a FaqFragment and reopens its FAQ page. Any other kind treats it as a UIUserService, starts
 * stopping the offer and tracks the tap.
 */
package app.faq;

import android.content.DialogInterface;

import app.tracking.TrackingEvent;
import app.util.AnalyticsTracker;
import fr.midazo.str.ui.userSpace.UIUserService;
import userspace.StopOfferCoroutineKt;

public final class ConfirmStopListener implements DialogInterface.OnClickListener {

    public final int kind;

    public final androidx.fragment.app.q_2 fragment;

    public ConfirmStopListener(int i, androidx.fragment.app.q_2 fragment) {
        kind = i;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0: {
                FaqFragment faqFragment = (FaqFragment) fragment;
                int defaultCode = FaqFragment.DEFAULT_CODE;
                r6.f_2.e(faqFragment, "this$0");
                // The dialog is dismissed before openFaqPage runs.
                dialogInterface.dismiss();
                faqFragment.openFaqPage();
                return;
            }
            default: {
                UIUserService userService = (UIUserService) fragment;
                int defaultValue = UIUserService.defaultValue;
                r6.f_2.e(userService, "this$0");
                // The finally block dismisses the dialog even if starting the StopOfferCoroutine
                // or tracking throws. The tracking event is recorded only after the launch call
                // returns.
                try {
                    kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(userService.getViewLifecycleOwner()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> StopOfferCoroutineKt.stopOffer(userService, scope, continuation));
                    AnalyticsTracker.track(userService.W(), TrackingEvent.USER_SERVICE_TAP_STOP_OFFER);
                    return;
                } finally {
                    dialogInterface.dismiss();
                }
            }
        }
    }
}
