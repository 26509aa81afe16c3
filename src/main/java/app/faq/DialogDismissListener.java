/*
 * Click listener that dismisses the dialog whatever index it was built with; any index other than
 * 0 first reads FaqFragment.DEFAULT_CODE.
 */
package app.faq;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public DialogDismissListener(int buttonIndex) {
        this.buttonIndex = buttonIndex;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.buttonIndex) {
            case 0: {
                dialog.dismiss();
                return;
            }
            default: {
                int defaultCode = FaqFragment.DEFAULT_CODE;
                dialog.dismiss();
            }
        }
    }
}
