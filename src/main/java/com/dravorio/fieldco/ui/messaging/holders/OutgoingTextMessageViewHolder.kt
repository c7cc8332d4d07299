/*
 * Binds outgoing text messages in the chat list; onBind adds nothing to the library base holder,
 * which does all the binding.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View

import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders

class OutgoingTextMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingTextMessageViewHolder<MessageModel>(itemView, payload) {

    override fun onBind(message: MessageModel) {
        super.onBind(message)
    }
}
