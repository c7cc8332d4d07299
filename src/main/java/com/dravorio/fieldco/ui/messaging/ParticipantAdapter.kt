/*
 * Binds a list of UserModel entries to participant_cell cards in a RecyclerView. Each card shows
 * the user's name and either an avatar image or initials in its place. When multiselection is on,
 * each card also shows a selection icon. A tap passes the tapped user to the ParticipantAction.
 * The adapter never changes isSelected itself, so a new icon appears only after the caller updates
 * the model and the row is bound again.
 */
package com.dravorio.fieldco.ui.messaging

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.UserModel
import de.hdodenhof.circleimageview.CircleImageView

/**
 * myDataset is read by position on each bind, and its size is the item count, so changes to the
 * list show only after the adapter is notified.
 */
class ParticipantAdapter(
    val context: Context,
    val myDataset: ArrayList<UserModel>,
    val action: ParticipantAction,
    val multiselection:Boolean
) : RecyclerView.Adapter<ParticipantAdapter.ViewHolder>() {

    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.participant_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val user = myDataset[position]
        holder.cardView.findViewById<TextView>(R.id.txtParticipantName).text = user.name
        val txtTitleIcon = holder.cardView.findViewById<TextView>(R.id.txtTitleIcon)
        val imgAvatar = holder.cardView.findViewById<CircleImageView>(R.id.imgAvatar)
        val imgSelect = holder.cardView.findViewById<ImageView>(R.id.imgSelect)

        // Visibility is set in both branches because a recycled card keeps whatever state the
        // previous row left on it.
        if(multiselection) {
            if(user.isSelected){
                imgSelect.setImageDrawable(context.resources.getDrawable(R.drawable.icon_check))
            }else{
                imgSelect.setImageDrawable(context.resources.getDrawable(R.drawable.icon_add_red))
            }
            imgSelect.visibility = View.VISIBLE
        }else{
            imgSelect.visibility = View.GONE
        }

        val participantAvatar = user.avatar
        if (!participantAvatar.isNullOrEmpty()) {
            txtTitleIcon.visibility = View.GONE
            imgAvatar.visibility = View.VISIBLE
            Glide.with(context).load(participantAvatar).placeholder(R.drawable.icon_username).into(imgAvatar)
        } else {
            val participantName = user.name
            // Cleared first so that a recycled card never keeps an earlier user's initials when
            // this name is null or empty.
            txtTitleIcon.text = ""
            if (!participantName.isNullOrEmpty()) {
                var title = ""
                // Only the first two space-separated pieces count, so "Mary Ann Smith" gives "MA".
                participantName.split(" ").forEachIndexed { index, s ->
                    if (index <= 1) {
                        if (s.isNotEmpty()) {
                            title += s.first().uppercaseChar()
                        }
                    }
                }
                txtTitleIcon.text = title
            }
            txtTitleIcon.visibility = View.VISIBLE
            imgAvatar.visibility = View.GONE
        }

        holder.cardView.setOnClickListener {
            action.onParticipantSelected(user)
        }
    }

    override fun getItemCount() = myDataset.size
}
