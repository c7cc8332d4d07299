// Stand-in for com.stfalcon.chatkit.commons.ImageLoader (ChatKit, not served by any registry):
// the app's image loading callback that the message holders use for avatars and image messages.
package com.stfalcon.chatkit.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadImage(ImageView imageView, String url, Object payload);
}
