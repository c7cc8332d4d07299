// Stand-in for com.stfalcon.chatkit.commons.models.MessageContentType (ChatKit, not served by any registry):
// marks a message with content other than text; Image messages show their image URL.
package com.stfalcon.chatkit.commons.models;

public interface MessageContentType extends IMessage {

    interface Image extends IMessage {
        String getImageUrl();
    }
}
