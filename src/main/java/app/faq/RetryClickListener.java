/*
 * Dialog button handler that dismisses the dialog and then reopens the FAQ page of the held
 * FaqFragment, the same steps as kind 0 of ConfirmStopListener.
 */
package app.faq;

import android.content.DialogInterface;

public final class RetryClickListener implements DialogInterface.OnClickListener {

    public final FaqFragment fragment;

    public RetryClickListener(FaqFragment faqFragment) {
        this.fragment = faqFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        FaqFragment faqFragment = this.fragment;
        int defaultCode = FaqFragment.DEFAULT_CODE;
        r6.f_2.e(faqFragment, "this$0");
        dialogInterface.dismiss();
        faqFragment.openFaqPage();
    }
}
