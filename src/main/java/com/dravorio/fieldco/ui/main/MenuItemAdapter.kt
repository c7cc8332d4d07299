/*
 * Renders the navigation drawer menu as cards, one per ButtonModel. Each card's label and icon are
 * picked by comparing the model's text with string resources, and a count badge appears when the
 * count is positive. The team entry is hidden unless the logged category matches one of two string
 * resources. A click hands the model's text back through OnMenuItemInteraction, so that text acts
 * as the item's key both here and in the listener.
 */
package com.dravorio.fieldco.ui.main

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ButtonModel
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnMenuItemInteraction

class MenuItemAdapter(private val buttons: ArrayList<ButtonModel>,
                      private val context: Context,
                      private val listener: OnMenuItemInteraction) : RecyclerView.Adapter<MenuItemAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The cast needs the root of navigation_drawer_menu_cell to be a CardView; any other root
        // throws ClassCastException.
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.navigation_drawer_menu_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount() = buttons.size

    /**
     * Holders are recycled, so each visibility is set in both branches on every bind; otherwise a
     * card could keep the badge or hidden state of an earlier item.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val buttonModel = buttons[position]
        val imageView = holder.cardView.findViewById<ImageView>(R.id.menuIcon)
        val textView = holder.cardView.findViewById<TextView>(R.id.menuName)
        val countView = holder.cardView.findViewById<TextView>(R.id.menuCount)
        // A count of 3 shows "3"; 0 or a negative count uses GONE, so the badge takes no space.
        if (buttonModel.count > 0) {
            countView.text = buttonModel.count.toString()
            countView.visibility = View.VISIBLE
        } else {
            countView.visibility = View.GONE
        }
        val buttonText = buttonModel.text
        // Only the first matching branch runs. Text that matches none leaves label and icon as the
        // layout or a recycled card had them. f_clients is labelled create_work_order, and
        // f_calendar reuses the schedule icon.
        when {
            buttonText == context.resources.getString(R.string.f_schedule) -> {
                textView.text = context.resources.getString(R.string.title_work_orders)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_schedule))
            }
            buttonText == context.resources.getString(R.string.f_clients) -> {
                textView.text = context.resources.getString(R.string.create_work_order)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_clients))
            }
            buttonText == context.resources.getString(R.string.f_messages) -> {
                textView.text = context.resources.getString(R.string.title_messages)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_messages))
            }
            buttonText == context.resources.getString(R.string.f_files) -> {
                textView.text = context.resources.getString(R.string.title_files)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_files))
            }
            buttonText == context.resources.getString(R.string.f_team) -> {
                textView.text = context.resources.getString(R.string.title_team)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_team))
            }
            buttonText == context.resources.getString(R.string.f_serial_no_control) -> {
                textView.text = context.resources.getString(R.string.title_serial_no_control)
                // The serial number and order icons are the only ones tinted, with
                // red_btn_bg_color; wrap prepares the drawable for DrawableCompat.setTint, and the
                // !! throws if the drawable cannot be loaded.
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_serial_no_query)!!
                val wrapped = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, R.color.red_btn_bg_color))
                imageView.setImageDrawable(wrapped)
            }
            buttonText == context.resources.getString(R.string.f_order) -> {
                textView.text = context.resources.getString(R.string.order)
                val drawable = ContextCompat.getDrawable(context, R.drawable.icon_order)!!
                val wrapped = DrawableCompat.wrap(drawable)
                DrawableCompat.setTint(wrapped, ContextCompat.getColor(context, R.color.red_btn_bg_color))
                imageView.setImageDrawable(wrapped)
            }
            buttonText == context.resources.getString(R.string.f_calendar) -> {
                textView.text = context.resources.getString(R.string.calendar)
                imageView.setImageDrawable(context.resources.getDrawable(R.drawable.icon_schedule))
            }
        }
        // A new LoggedInfo is made on every bind, so the category read is the current one.
        val loggedInfo = LoggedInfo(context)
        val loggedUserCategory = loggedInfo.loggedCategory
        // Only the f_team card depends on the category: it shows for a category equal to the admin
        // or amir string and is hidden for any other value, including an empty one.
        if (buttonModel.text == context.resources.getString(R.string.f_team) && loggedUserCategory != context.resources.getString(R.string.admin) && loggedUserCategory != context.resources.getString(R.string.amir)) {
            holder.cardView.visibility = View.GONE
        } else {
            holder.cardView.visibility = View.VISIBLE
        }
        holder.cardView.setOnClickListener {
            // The listener gets the model's text, not the adapter position.
            listener.clicked(buttonModel.text)
        }
    }

    /**
     * Only the card is kept; its child views are looked up again with findViewById on each bind.
     */
    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)
}
