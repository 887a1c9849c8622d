package android.databinding;

/**
 * The app's binding component type, which the data binding compiler writes into each app and
 * the 1.3.1 runtime's DataBindingUtil takes. This app's bindings use no instance adapters, so it
 * declares no getters.
 */
public interface DataBindingComponent {
}
