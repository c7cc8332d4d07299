/*
 * Chat message record that Firestore can map and ChatKit can display. Private fields are exposed
 * through the IMessage getters, and image or file payloads sit in nested nullable models.
 */
package com.dravorio.fieldco.model

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.ServerTimestamp
import com.stfalcon.chatkit.commons.models.IMessage
import com.stfalcon.chatkit.commons.models.MessageContentType
import java.util.Date

data class MessageModel(
    private var id: String = "",
    private var user: UserModel = UserModel(),
    private var text: String? = null,
    var messageType: String = MessageType.TEXT.toString(),
    var conversationId: String? = null,
    var image: MessageImageModel? = null,
    var file: MessageFileModel? = null,
    @ServerTimestamp
    private var createdAt: Date? = null
) :
    IMessage, MessageContentType.Image, MessageContentType {

    override fun getId(): String = id

    override fun getText(): String? = text

    override fun getCreatedAt(): Date? = createdAt

    override fun getUser(): UserModel = user

    /**
     * Excluded from Firestore mapping because it only derives from image; null when no image is
     * attached.
     */
    @Exclude
    override fun getImageUrl(): String? = if (this.image != null) this.image?.imageUrl else null

    fun setText(text: String?) {
        this.text = text
    }
}
