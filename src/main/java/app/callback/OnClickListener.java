package app.callback;

/**
 * The bindings' click listener under the name some bindings import: a app.databinding.callback.ClickHandler that calls
 * _internalCallbackHandleClick.
 */
public class OnClickListener extends app.databinding.callback.ClickHandler {

    public OnClickListener(Listener listener, int sourceId) {
        super(listener::_internalCallbackHandleClick, sourceId);
    }

    public interface Listener {
        void _internalCallbackHandleClick(int sourceId);
    }
}
