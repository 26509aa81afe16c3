package callback;

/** The bindings' click listener under the name some bindings import: a app.databinding.callback.ClickHandler. */
public class ClickCallback extends app.databinding.callback.ClickHandler {

    public ClickCallback(ClickCallbackHandler listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface ClickCallbackHandler extends app.databinding.callback.ClickHandler.ClickCallback {
    }
}
