// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package androidx.databinding.library.baseAdapters;

/** Bindable-property ids of the databinding-adapters library module, which declares no properties of its own. */
public class BR {
    /** Zero means every property at once, as in the app's com.dravorio.fieldco.BR. */
    public static final int _all = 0;
}
