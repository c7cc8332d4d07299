/*
 * Binds an incoming file message after the base holder's own binding. It fills the extension, base
 * name and size from message.file, then the sender's username, initials and avatar from
 * message.user. Every value is read from the message on each bind. When file or fileName is null,
 * the extension and name labels are not assigned on this bind.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders
import de.hdodenhof.circleimageview.CircleImageView
import java.util.Locale

class IncomingFileMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingImageMessageViewHolder<MessageModel>(itemView, payload) {

    private var txtExtension: TextView = itemView.findViewById(R.id.txtExtension)
    private var txtFilename: TextView = itemView.findViewById(R.id.txtFileName)
    private var txtFileSize: TextView = itemView.findViewById(R.id.txtFileSize)
    private val senderNameTextView = itemView.findViewById<TextView>(R.id.senderNameTextView)

    private val userTitleIcon : TextView = itemView.findViewById<TextView>(R.id.txtTitleIcon)
    private val imgAvatar : CircleImageView = itemView.findViewById(R.id.imgAvatar)
    private val iconDownload = itemView.findViewById<ImageView>(R.id.iconDownload)

    override fun onBind(message: MessageModel) {
        super.onBind(message)
        message.file?.apply {
            if (this.fileName != null) {
                // Takes the text after the last dot, uppercased in the default locale:
                // "report.final.pdf" gives "PDF", and the name shown below becomes "report.final".
                txtExtension.text = message.file?.fileName!!.substring(this.fileName!!.lastIndexOf(".")+1).uppercase(Locale.getDefault())
                // a name without an extension is shown whole
                val dotIndex = this.fileName!!.lastIndexOf(".")
                txtFilename.text = if (dotIndex >= 0) this.fileName!!.substring(0, dotIndex) else this.fileName
            }
        }
        txtFileSize.text = message.file?.fileSize

        senderNameTextView.text = message.user.username
        var title = ""
        // Initials come from the first two space-separated pieces, each first letter uppercased;
        // an empty piece from a double space still uses up one of the two slots.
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
}
