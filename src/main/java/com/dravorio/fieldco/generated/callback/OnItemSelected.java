// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package com.dravorio.fieldco.generated.callback;

/** Forwards an adapter view's item selection to its binding with the source id the binding gave it. */
public final class OnItemSelected implements androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected {
    final Listener mListener;
    final int mSourceId;

    public OnItemSelected(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onItemSelected(android.widget.AdapterView<?> parent, android.view.View view, int position, long id) {
        mListener._internalCallbackOnItemSelected(mSourceId, parent, view, position, id);
    }

    public interface Listener {
        void _internalCallbackOnItemSelected(int sourceId, android.widget.AdapterView<?> parent, android.view.View view,
                int position, long id);
    }
}
