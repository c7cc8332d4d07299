/*
 * Binds an outgoing file message after the base holder's own binding. It shows the file's
 * extension, base name and size from message.file, with no sender details.
 */
package com.dravorio.fieldco.ui.messaging.holders

import android.view.View
import android.widget.TextView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.MessageModel
import com.stfalcon.chatkit.messages.MessageHolders
import java.util.Locale

class OutgoingFileMessageViewHolder(itemView: View, payload: Any?) :
    MessageHolders.OutcomingImageMessageViewHolder<MessageModel>(itemView, payload) {

    private var txtExtension: TextView = itemView.findViewById(R.id.txtExtension)
    private var txtFilename: TextView = itemView.findViewById(R.id.txtFileName)
    private var txtFileSize: TextView = itemView.findViewById(R.id.txtFileSize)

    override fun onBind(message: MessageModel) {
        super.onBind(message)
        // assign some data for this item
        message.file?.apply {
            if (this.fileName != null) {
                // lastIndexOf finds the final dot, so "a.tar.gz" gives the extension "GZ" and the
                // name "a.tar".
                txtExtension.text = message.file?.fileName!!.substring(this.fileName!!.lastIndexOf(".")+1).uppercase(Locale.getDefault())
                // a name without an extension is shown whole
                val dotIndex = this.fileName!!.lastIndexOf(".")
                txtFilename.text = if (dotIndex >= 0) this.fileName!!.substring(0, dotIndex) else this.fileName
            }
        }
        // A null file leaves the size text null, which a TextView shows as empty.
        txtFileSize.text = message.file?.fileSize
    }
}
