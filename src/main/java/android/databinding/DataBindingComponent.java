package android.databinding;

/**
 * The data binding compiler generates this interface from the app's binding adapters. The app
 * has no instance adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
