package app.databinding.callback;

import android.view.View;

/**
 * The click listener that the bindings hand to their views: each instance carries the source id
 * of one view and passes a click on to the binding's {@link ClickCallback#_internalCallbackOnClick}.
 * The other names the bindings use for it (callback.ClickHandler, app.callback.ClickHandler, ...)
 * are subclasses that hand their own callback on to this one.
 */
public class ClickHandler implements View.OnClickListener {
    final ClickCallback mListener;
    final int mSourceId;

    public ClickHandler(ClickCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId);
    }
}
