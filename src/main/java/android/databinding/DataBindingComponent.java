package android.databinding;

/**
 * The binding component the data binding compiler generates for each app; library 1.3.1 refers to
 * it but does not ship it. This app has no binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}
