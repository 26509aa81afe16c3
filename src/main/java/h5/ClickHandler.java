package h5;

/** The bindings' click listener under the name some bindings import: a app.databinding.callback.ClickHandler that calls onClickCallback. */
public class ClickHandler extends app.databinding.callback.ClickHandler {

    public ClickHandler(ClickCallback listener, int sourceId) {
        super(listener::onClickCallback, sourceId);
    }

    public interface ClickCallback {
        void onClickCallback(int sourceId);
    }
}
