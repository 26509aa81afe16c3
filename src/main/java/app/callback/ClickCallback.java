package app.callback;

/** The bindings' click listener under the name some bindings import: a app.databinding.callback.ClickHandler that calls onClick. */
public class ClickCallback extends app.databinding.callback.ClickHandler {

    public ClickCallback(ClickCallbackHandler listener, int sourceId) {
        super(listener::onClick, sourceId);
    }

    public interface ClickCallbackHandler {
        void onClick(int sourceId);
    }
}
