package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler generates it: the app's layouts use
 * no instance binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
