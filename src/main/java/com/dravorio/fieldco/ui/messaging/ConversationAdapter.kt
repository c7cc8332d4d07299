/*
 * Binds each ConversationModel in myDataset to an inflated conversation_cell card and finds the
 * card's text views by id on every bind. The adapter reads the list it was given directly, so
 * whoever changes myDataset must then notify the adapter. Both click handlers are set again on
 * each bind, so a recycled card always acts on the conversation it now shows.
 */
package com.dravorio.fieldco.ui.messaging

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.MessageType
import com.dravorio.fieldco.services.messaging.getCurrentUser
import com.dravorio.fieldco.utils.decode
import com.dravorio.fieldco.utils.getTimeString

/**
 * Lists conversations with their last message and the current user's unread count. A tap opens
 * the conversation; a long press is passed to action.
 */
class ConversationAdapter(
    val context: Context,
    val myDataset: ArrayList<ConversationModel>,
    val action: ConversationAction
) : RecyclerView.Adapter<ConversationAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.conversation_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val conversation = myDataset[position]
        holder.cardView.findViewById<TextView>(R.id.txtConversationTitle).text = conversation.title ?: ""

        // Text messages are stored encoded, so the preview is decoded the same way as the chat.
        val lastMessage = conversation.lastMessage
        // A null lastMessage or an unknown type falls to the else branch, which shows an empty
        // preview when there is no text. A file message with no file also shows an empty preview.
        holder.cardView.findViewById<TextView>(R.id.txtLastMessage).text = when (lastMessage?.messageType) {
            MessageType.IMAGE.toString() -> context.getString(R.string.foto)
            MessageType.FILE.toString() -> lastMessage.file?.fileName ?: ""
            else -> lastMessage?.text?.decode() ?: ""
        }
        val createdAt = lastMessage?.createdAt
        // A message without createdAt leaves the time blank rather than formatting a missing
        // value.
        holder.cardView.findViewById<TextView>(R.id.txtLastMessageTime).text =
            if (createdAt == null) "" else getTimeString(context, createdAt)

        // unreadCount is keyed by user id, and a user missing from the map counts as 0. For
        // example, an entry of 3 shows "3", while no entry hides the badge.
        val unread = conversation.unreadCount[getCurrentUser(context).id] ?: 0
        val txtUnreadCount = holder.cardView.findViewById<TextView>(R.id.txtUnreadCount)
        txtUnreadCount.text = unread.toString()
        // GONE rather than INVISIBLE lets the row reclaim the badge's space.
        txtUnreadCount.visibility = if (unread > 0) View.VISIBLE else View.GONE

        holder.cardView.setOnClickListener {
            // The conversation is handed over through the detail screen's static field.
            MessageDetailActivity.conversation = conversation
            context.startActivity(Intent(context, MessageDetailActivity::class.java))
        }
        holder.cardView.setOnLongClickListener {
            action.onConversationLongClicked(conversation)
            // Returning true consumes the long press, so the tap handler does not also open the
            // conversation.
            true
        }
    }

    override fun getItemCount() = myDataset.size
}
