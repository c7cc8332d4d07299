/*
 * Binds an incoming text message, adding the sender's username, initials and avatar from
 * message.user to the base holder's text binding. It also declares a Payload type that holds an
 * optional avatar click listener.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView

class IncomingTextMessageViewHolder(itemView: View?, payload: Any?) :
    MessageHolders.IncomingTextMessageViewHolder<MessageModel>(itemView, payload) {


    /**
     * The !! throws if the view is null.
     */
    private val senderNameTextView = itemView!!.findViewById<TextView>(R.id.senderNameTextView)
    private val userTitleIcon : TextView = itemView!!.findViewById<TextView>(R.id.txtTitleIcon)
    private val imgAvatar : CircleImageView = itemView!!.findViewById(R.id.imgAvatar)

    override fun onBind(message: MessageModel) {
        super.onBind(message)
        senderNameTextView.text = message.user.username
        var title = ""
        // Only the first two pieces of the name, split on single spaces, give letters, and each
        // letter is uppercased.
        message.user.name.split(" ").forEachIndexed { index, s ->
            if (index <= 1) {
                if (s.isNotEmpty()) {
                    title += s.first().uppercaseChar()
                }
            }
        }
        userTitleIcon.text = title
        Glide.with(itemView).load(message.user.avatar).into(imgAvatar)
    }

    /**
     * Holds a listener that stays null until one is assigned.
     */
    class Payload {
        var avatarClickListener: OnAvatarClickListener? = null
    }

    interface OnAvatarClickListener {
        fun onAvatarClick()
    }
}
