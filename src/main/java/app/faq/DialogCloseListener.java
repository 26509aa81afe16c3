/*
 * Click listener that dismisses the dialog for any stored index; index 0 returns at once, and any
 * other index reads FaqFragment.DEFAULT_CODE before dismissing.
 */
package app.faq;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;

    public DialogCloseListener(int buttonIndex) {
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
