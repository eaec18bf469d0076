package androidx.databinding;

/**
 * The bindings use no instance binding adapters, so this component has no getters.
 */
public interface DataBindingComponent {
}
