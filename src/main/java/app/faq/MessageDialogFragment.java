/*
 * Alert dialog fragment that holds an optional title, an optional message and an optional dismiss
 * callback. onCreateDialog builds an AlertDialog from those fields and adds a positive button
 * only when a callback exists. Both that button and cancelling run the callback before calling
 * dismiss().
 */
package app.faq;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import fr.midazo.str.edf.R;
import userspace.NavigateToNotQualified;

public final class MessageDialogFragment extends androidx.fragment.app.n_2 {

    public final CharSequence title;

    public final CharSequence message;

    public final boolean showIcon;

    public final kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback;

    public MessageDialogFragment() {
        this(null, null, null, 15);
    }

    public static final int DEFAULT_ARG = 0;

    public MessageDialogFragment(CharSequence title, CharSequence message) {
        this(title, message, null, 8);
    }

    public MessageDialogFragment(CharSequence title, CharSequence message, kotlin.jvm.functions.Function0<kotlin.Unit> onDismissCallback) {
        this(title, message, onDismissCallback, 0);
    }

    /**
     * i is a bit mask of arguments to drop: bit 1 nulls the title, bit 2 the message and bit 8 the
     * callback. The no-argument constructor passes 15 (binary 1111), so all three end up null.
     */
    public MessageDialogFragment(CharSequence charSequence, CharSequence charSequence_2, kotlin.jvm.functions.Function0<kotlin.Unit> navigateToNotQualified, int i) {
        kotlin.jvm.functions.Function0<kotlin.Unit> callback;
        CharSequence charsequence = (i & 1) != 0 ? null : charSequence;
        CharSequence charsequence_2 = (i & 2) != 0 ? null : charSequence_2;
        if ((i & 8) != 0) {
            callback = null;
        } else {
            callback = navigateToNotQualified;
        }
        this.title = charsequence;
        this.message = charsequence_2;
        this.showIcon = false;
        this.onDismissCallback = callback;
    }

    @Override
    public final Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        // If getActivity() gives no activity, no dialog is built and an IllegalStateException is
        // thrown, so onCreateDialog needs the fragment to be attached.
        androidx.fragment.app.FragmentActivity activity = getActivity();
        AlertDialog alertDialog = null;
        if (activity != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            CharSequence charsequence = this.title;
            if (charsequence != null) {
                builder.setTitle(charsequence);
            }
            CharSequence charsequence_2 = this.message;
            if (charsequence_2 != null) {
                builder.setMessage(charsequence_2);
            }
            if (this.showIcon) {
                builder.setIcon((int) R.drawable.ic_important_big);
            }
            // The positive button, wired to DialogDismissListener2, is added only when a callback
            // exists. That is why the listener can call the callback without checking it.
            if (this.onDismissCallback != null) {
                builder.setPositiveButton(17039370, new DialogDismissListener2(this));
            }
            alertDialog = builder.create();
        }
        if (alertDialog != null) {
            return alertDialog;
        }
        throw new IllegalStateException("Activity cannot be null");
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        r6.f_2.e(dialogInterface, "dialog");
        // Cancelling runs the same callback as the positive button, if one is set, and then calls
        // dismiss() exactly as that button does.
        kotlin.jvm.functions.Function0<kotlin.Unit> callback = this.onDismissCallback;
        if (callback != null) {
            callback.invoke();
        }
        dismiss();
    }
}
