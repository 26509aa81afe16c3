/*
 * Dialog button handler that only dismisses the dialog; it holds no fragment and changes no state.
 */
package app.faq;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int defaultCode = FaqFragment.DEFAULT_CODE;
        dialogInterface.dismiss();
    }
}
