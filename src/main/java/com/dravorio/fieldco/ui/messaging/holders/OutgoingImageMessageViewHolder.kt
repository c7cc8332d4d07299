/*
 * Shows an outgoing image message: the library base holder binds first, then the message's image
 * URL is loaded into the cell's image view, with a placeholder shown until the image arrives.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingImageMessageViewHolder<MessageModel>(itemView, payload) {

    private lateinit var imageView: ImageView

    override fun onBind(message: MessageModel) {
        super.onBind(message)

        // Looked up on each bind, so the lateinit field is set before Glide reads it.
        imageView = itemView.findViewById(R.id.imageView)

        // Display remote image
        Glide.with(imageView)
            .load(message.imageUrl)
            .apply(RequestOptions().dontTransform())
            .placeholder(R.drawable.image_placeholder)
            .into(imageView)
    }
}
