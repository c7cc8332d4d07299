/*
 * Binds an incoming image message. It shows the sender's username, initials and avatar from
 * message.user, then loads the picture at message.imageUrl into imageView through Glide, with a
 * placeholder while it loads.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView

class IncomingImageMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.IncomingImageMessageViewHolder<MessageModel>(itemView, payload) {

    private val senderNameTextView = itemView.findViewById<TextView>(R.id.senderNameTextView)
    private val imageView = itemView.findViewById<ImageView>(R.id.imageView)
    private val userTitleIcon : TextView = itemView.findViewById<TextView>(R.id.txtTitleIcon)
    private val imgAvatar : CircleImageView = itemView.findViewById(R.id.imgAvatar)

    override fun onBind(message: MessageModel) {
        super.onBind(message)

        senderNameTextView.text = message.user.username
        var title = ""
        // Uses the same two-piece rule as the other holders: "Ann Lee" gives "AL", and a single
        // word gives one letter.
        message.user.name.split(" ").forEachIndexed { index, s ->
            if (index <= 1) {
                if (s.isNotEmpty()) {
                    title += s.first().uppercaseChar()
                }
            }
        }
        userTitleIcon.text = title
        Glide.with(itemView).load(message.user.avatar).into(imgAvatar)

        Glide.with(imageView)
            .load(message.imageUrl)
            .apply(RequestOptions().dontTransform())
            .placeholder(R.drawable.image_placeholder)
            .into(imageView)
    }
}
