package androidx.databinding;

/**
 * The binding component interface that the data-binding compiler normally generates for the app
 * (the runtime refers to it but does not ship it). The app has no instance binding adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
