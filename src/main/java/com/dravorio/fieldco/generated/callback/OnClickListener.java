// Data-binding glue that the Android build's data-binding compiler would generate; written for this project.
package com.dravorio.fieldco.generated.callback;

/**
 * A view click listener that forwards each click to its binding with the source id the binding gave
 * it, so one binding method can serve several views.
 */
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View view);
    }
}
