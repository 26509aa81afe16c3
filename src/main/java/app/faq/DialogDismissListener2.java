/*
 * Button handler for MessageDialogFragment that runs the fragment's dismiss callback and then
 * dismisses it.
 */
package app.faq;

import android.content.DialogInterface;

public final class DialogDismissListener2 implements DialogInterface.OnClickListener {

    public final MessageDialogFragment dialog;

    public DialogDismissListener2(MessageDialogFragment messageDialogFragment) {
        this.dialog = messageDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialogFragment fragment = this.dialog;
        int defaultArg = MessageDialogFragment.DEFAULT_ARG;
        r6.f_2.e(fragment, "this$0");
        // onCreateDialog attaches this listener only when onDismissCallback is non-null, so invoke()
        // here always has a callback. The callback runs before the dismiss.
        fragment.onDismissCallback.invoke();
        fragment.dismiss();
    }
}
