// Stand-in for the Sneaker library's click callback (com.irozon.sneaker, not served), written for this project.
package com.irozon.sneaker.interfaces;

import android.view.View;

/** Called when the user taps a banner shown by {@link com.irozon.sneaker.Sneaker}. */
public interface OnSneakerClickListener {
    void onSneakerClick(View view);
}
