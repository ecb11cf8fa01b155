package android.databinding;

/**
 * The app's binding component (the data binding compiler generates it; the app has no binding
 * adapters, so it has no members).
 */
public interface DataBindingComponent {
}
