package click;

/** The bindings' click listener under the name some bindings use: a app.databinding.callback.ClickHandler that calls onClick. */
public class ClickHandler extends app.databinding.callback.ClickHandler {

    public ClickHandler(ClickCallback listener, int sourceId) {
        super(listener::onClick, sourceId);
    }

    public interface ClickCallback {
        void onClick(int sourceId);
    }
}
