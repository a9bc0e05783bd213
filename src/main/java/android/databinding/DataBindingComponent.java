package android.databinding;

/**
 * The per-app component the data binding compiler generates. This app's layouts use no binding
 * adapters, so it has no members.
 */
public interface DataBindingComponent {
}
