package adapters;

import android.widget.TextView;

import androidx.databinding.InverseBindingListener;

/** The bindings' text adapter under the name some bindings import: hands on to app.adapters.TextBindingAdapter. */
public final class TextBindingAdapter {

    private TextBindingAdapter() {
    }

    public static void setText(TextView view, CharSequence text) {
        app.adapters.TextBindingAdapter.setText(view, text);
    }

    public static void setTextWatcher(TextView view, InverseBindingListener textAttrChanged) {
        app.adapters.TextBindingAdapter.setTextWatcher(view, textAttrChanged);
    }
}
