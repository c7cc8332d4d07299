// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package com.dravorio.fieldco.generated.callback;

/** Forwards an adapter view's "nothing selected" to its binding with the source id the binding gave it. */
public final class OnNothingSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected {
    final Listener mListener;
    final int mSourceId;

    public OnNothingSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onNothingSelected(android.widget.AdapterView<?> parent) {
        mListener._internalCallbackOnNothingSelected(mSourceId, parent);
    }

    public interface Listener {
        void _internalCallbackOnNothingSelected(int sourceId, android.widget.AdapterView<?> parent);
    }
}
