package callback;

/** The bindings' click listener under the name some Kotlin bindings import: a app.databinding.callback.ClickHandler. */
public class OnClickListener extends app.databinding.callback.ClickHandler {

    public OnClickListener(OnClickCallback listener, int sourceId) {
        super(listener, sourceId);
    }

    public interface OnClickCallback extends app.databinding.callback.ClickHandler.ClickCallback {
    }
}
