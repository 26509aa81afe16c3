/*
 * Abstract base for the error-screen binding: it holds the bound error, message, code and version
 * values and five views, passes root and component upward with a zero first argument, and declares
 * the setters a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import fr.midazo.str.ui.UIError;

public abstract class ErrorBindingBase extends ViewDataBinding {
    /**
     * The value fields are written by the subclass setters and read in its d0 and onClick; the
     * view fields are fixed at construction.
     */
    public UIError error;
    public CharSequence errorMessage;
    public Integer errorCode;
    public String version;
    public final AppCompatButton disconnectButton;
    public final AppCompatButton retryButton;
    public final TextView errorCodeView;
    public final TextView errorMessageView;
    public final TextView versionView;

    public ErrorBindingBase(Object _bindingComponent, View _root,
        AppCompatButton disconnectButton,
        AppCompatButton retryButton,
        TextView errorCodeView,
        TextView errorMessageView,
        TextView versionView) {
        super(0, _root, _bindingComponent);
        this.disconnectButton = disconnectButton;
        this.retryButton = retryButton;
        this.errorCodeView = errorCodeView;
        this.errorMessageView = errorMessageView;
        this.versionView = versionView;
    }
    public abstract void setErrorCode(Integer errorCode);
    public abstract void setErrorMessage(CharSequence errorMessage);
    public abstract void setVersion();
    public abstract void setError(UIError error);

    public static final int DEFAULT_VALUE = 0x0;
}
