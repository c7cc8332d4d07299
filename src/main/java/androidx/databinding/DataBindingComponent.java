// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package androidx.databinding;

/**
 * The component bindings receive in their constructors. It would hold getters for instance binding
 * adapters; the app's binding adapters (utils/BindingUtils.kt) are all static, so it has none.
 */
public interface DataBindingComponent {
}
