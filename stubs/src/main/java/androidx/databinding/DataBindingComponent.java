// Stand-in for the AndroidX data-binding runtime, written for this project because no Maven
// registry serves androidx.databinding:databinding-runtime.
package androidx.databinding;

/**
 * Holder of instance binding adapters. The app declares none, so it is only used as a type; the
 * default component ({@link DataBindingUtil#getDefaultComponent()}) is null.
 */
public interface DataBindingComponent {
}
