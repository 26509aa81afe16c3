/*
 * Binds an error screen: five views (retry and disconnect buttons, error code, message and version
 * text) come from the layout, and four setters store values and mark dirty bits. d0 reads and
 * clears those bits under the lock and updates only the views whose inputs changed. Bit 0x10
 * forces a full pass, which also wires the click listeners. Clicks come back through onClick with
 * the id each ClickHandler was built with, log an analytics event, then disconnect or retry
 * through the bound UIError.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.adapters.TextBindingAdapter;
import app.analytics.AnalyticsTracker;
import app.callback.ClickHandler;
import app.faq.RetryActionKt;
import app.tracking.TrackingEvent;
import fr.midazo.str.edf.R;
import fr.midazo.str.ui.UIError;
import fr.midazo.str.ui.UIMain;

public final class ErrorBinding extends ErrorBindingBase implements ClickHandler.ClickCallbackHandler {

    /**
     * Maps the layout ids of views that have no binding expressions to their slots in the array
     * from l0; slots 0 to 5 hold the tagged views cast in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.btn_feedback, 6);
        sViewsWithIds.put(R.id.icon, 7);
        sViewsWithIds.put(R.id.error_line, 8);
        sViewsWithIds.put(R.id.btn_faq, 9);
    }
    /**
     * mCallback6 carries id 2 (disconnect) and mCallback5 carries id 1 (retry), matching the cases
     * in onClick.
     */
    public final ClickHandler mCallback6;
    public final ClickHandler mCallback5;

    public ErrorBinding(androidx.databinding.c_2 bindingComponent, View root) {
        // Asks for 10 slots: six for tagged views and four for the ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.l0(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private ErrorBinding(androidx.databinding.c_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatButton) bindings[4]
            , (AppCompatButton) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        // Each bound view has its tag cleared once it has been taken from the array, and the root
        // then carries this binding under R.id.dataBinding.
        this.disconnectButton.setTag(null);
        this.retryButton.setTag(null);
        this.errorCodeView.setTag(null);
        this.errorMessageView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.versionView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback6 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 1);
        // j0 runs after both callbacks are built, because the bit 0x10 it sets makes d0 attach
        // mCallback5 and mCallback6 to the buttons.
        j0();
    }

    @Override
    public final void j0() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        o0();
    }

    @Override
    public final boolean h0() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean m0(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (5 == variableId) {
            setErrorCode((Integer) variable);
        } else if (9 == variableId) {
            setErrorMessage((CharSequence) variable);
        } else if (36 == variableId) {
            setError((UIError) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public final void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        F(5);
        super.o0();
    }
    @Override
    public final void setErrorMessage(CharSequence errorMessage) {
        this.errorMessage = errorMessage;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        F(9);
        super.o0();
    }
    @Override
    public final void setVersion() {
        this.version = "1.0.139-brand";
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        F(35);
        super.o0();
    }
    @Override
    public final void setError(UIError error) {
        this.error = error;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        F(36);
        super.o0();
    }

    @Override
    public final void d0() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        String version = this.version;
        Integer errorCode = this.errorCode;
        CharSequence errorMessage = this.errorMessage;
        // Each mask pairs a value's own bit with 0x10: 0x11 for version, 0x12 for error code, 0x14
        // for message, so after j0 all three are refreshed.
        long versionFlags = 0x11L & dirtyFlags;
        long errorCodeFlags = 0x12L & dirtyFlags;
        boolean retryVisible = false;
        String errorCodeText;
        // Example: errorCode 24 gives the text "24" and leaves retryVisible false, while a null
        // code gives null text, counts as 0, and sets retryVisible true. When neither 0x2 nor 0x10
        // is set, nothing here is computed and the retry and code calls further down are skipped.
        if (errorCodeFlags != 0L) {
            errorCodeText = errorCode != null ? errorCode.toString() : null;
            // The retry button stays hidden for error code 24
            if ((errorCode == null ? 0 : errorCode.intValue()) != 24) {
                retryVisible = true;
            }
        } else {
            errorCodeText = null;
        }
        long errorMessageFlags = 0x14L & dirtyFlags;
        // The listeners and the n_2.V calls for both buttons run only on a full rebind (bit 0x10),
        // not on each value change.
        if ((dirtyFlags & 0x10L) != 0) {
            this.disconnectButton.setOnClickListener(mCallback6);
            androidx.activity.n_2.V(this.disconnectButton, "error_disconnect_btn", null, null, null);
            this.retryButton.setOnClickListener(mCallback5);
            androidx.activity.n_2.V(this.retryButton, "config_error_retry_btn", null, null, null);
        }
        if (errorCodeFlags != 0L) {
            // The retry-button and error-code calls depend only on the code bit or the full-rebind
            // bit, so a change to the message alone leaves them untouched.
            androidx.activity.n_2.X(this.retryButton, retryVisible);
            TextView errorCodeView = this.errorCodeView;
            androidx.activity.n_2.V(errorCodeView, "config_error_code",
                    errorCodeView.getResources().getString(R.string.config_error_code), errorCodeText, null);
        }
        if (errorMessageFlags != 0L) {
            TextBindingAdapter.setText(this.errorMessageView, errorMessage);
        }
        if (versionFlags != 0L) {
            TextBindingAdapter.setText(this.versionView, version);
        }
    }

    @Override
    public final void onClick(int sourceId) {
        switch(sourceId) {
            case 2: {
                UIError error = this.error;
                if (error != null) {
                    // The analytics event goes out before the action and carries the bound error's
                    // errorDetail.
                    AnalyticsTracker.trackError(error.requireContext(), error.errorDetail, TrackingEvent.STARTUP_ERROR_TAP_DISCONNECT);
                    ((UIMain) error.V()).disconnect();
                }
                break;
            }
            case 1: {
                UIError error = this.error;
                if (error != null) {
                    AnalyticsTracker.trackError(error.requireContext(), error.errorDetail, TrackingEvent.STARTUP_ERROR_TAP_RETRY);
                    // Starts the retry in the fragment's lifecycle scope.
                    RetryActionKt.retry(error);
                }
                break;
            }
        }
    }
    /**
     * Starts at -1, with every bit set, until the constructor's j0 call narrows it to 0x10.
     */
    public long mDirtyFlags = -1L;
}
