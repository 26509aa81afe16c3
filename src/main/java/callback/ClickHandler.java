package callback;

/**
 * The bindings' click listener under the name some bindings import: a app.databinding.callback.ClickHandler whose
 * callback is one of the two interfaces below.
 */
public class ClickHandler extends app.databinding.callback.ClickHandler {

    public ClickHandler(ClickCallback listener, int sourceId) {
        super(listener, sourceId);
    }

    public ClickHandler(ClickCallbackHandler listener, int sourceId) {
        super(listener::onCallbackClick, sourceId);
    }

    public interface ClickCallback extends app.databinding.callback.ClickHandler.ClickCallback {
    }

    public interface ClickCallbackHandler {
        void onCallbackClick(int sourceId);
    }
}
