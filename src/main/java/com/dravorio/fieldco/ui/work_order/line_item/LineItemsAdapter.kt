/*
 * Shows a work order's line items as cards. Each bind fills the sale type, process name and price.
 * It colors a status strip and masks the price when canSeePrice is false. It dims the price unless
 * the sale type is Ücretli, and picks an icon and title from the item type. The myDataset list is
 * shared with the caller. removeItem and restoreItem change it in place and notify the
 * RecyclerView at the position they are given, so a removal can later be undone by restoring at
 * that same position.
 */
package com.dravorio.fieldco.ui.work_order.line_item

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.LineItemsModel
import com.dravorio.fieldco.utils.toggle
import java.util.ArrayList

class LineItemsAdapter(
    private val context: Context,
    private val myDataset: ArrayList<LineItemsModel>,
    private val canSeePrice: Boolean,
    private val onLongClick: (LineItemsModel) -> Unit
) : RecyclerView.Adapter<LineItemsAdapter.ViewHolder>() {


    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView)


    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : ViewHolder {
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.line_items_cell, parent, false) as CardView
        return ViewHolder(cardView)
    }

    override fun getItemCount() = myDataset.size


    override fun onBindViewHolder(holder : ViewHolder, position : Int) {

        val model = myDataset[position]
        val mCardView = holder.cardView
        val txtLineItemsSalesType = mCardView.findViewById<TextView>(R.id.txtLineItemsSalesType)
        val txtLineItemsType = mCardView.findViewById<TextView>(R.id.txtLineItemsType)

        txtLineItemsSalesType.text = model.saleType
        //status
        val viewStatus = mCardView.findViewById<View>(R.id.viewStatus)
        // Only status 1 and 2 set a color. Any other value leaves the strip as it was, which on a
        // recycled card is the previous item's color.
        when (model.status) {
            1 -> viewStatus.setBackgroundColor(context.resources.getColor(R.color.offer))
            2 -> viewStatus.setBackgroundColor(context.resources.getColor(R.color.order))
        }

        //process name
        val txtLineItemsProcess = mCardView.findViewById<TextView>(R.id.txtLineItemsProcess)
        txtLineItemsProcess.text = model.lineName


        //price
        val txtLineItemsPrice = mCardView.findViewById<TextView>(R.id.txtLineItemsPrice)
        // A null or empty currency still leaves the space after the price, so 150 with no currency
        // shows as "150 ".
        txtLineItemsPrice.text = "${model.linePrice} ${if (model.currency.isNullOrEmpty())  "" else model.currency}"
        // Setting a password variation on a TextView applies password masking. The visible
        // variation in the else branch keeps the text readable and also clears any masking left
        // from an earlier bind.
        if (!canSeePrice) {
            txtLineItemsPrice.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_PASSWORD
        } else {
            txtLineItemsPrice.inputType = InputType.TYPE_CLASS_TEXT or
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
        }

        // The tag holds the view's original text colors from its first bind. A recycled view that
        // was dimmed can then be given those colors back; without the tag the dimmed color would
        // carry over to Ücretli items.
        if (txtLineItemsPrice.tag == null) {
            txtLineItemsPrice.tag = txtLineItemsPrice.textColors
        }
        // The sale type is compared with the enum constant's name. Any other value, null included,
        // gets the dimmed color.
        if (model.saleType != Properties.Ücretli.toString()) {
            txtLineItemsPrice.setTextColor(Color.parseColor("#BDBDBD"))
        } else {
            txtLineItemsPrice.setTextColor(txtLineItemsPrice.tag as ColorStateList)
        }

        //image
        val imgLineItem = mCardView.findViewById<ImageView>(R.id.imgLineItem)
        // The type is matched against enum names in order. A value matching none of Parça, İşçilik
        // or Gaz falls through to the other icon and title.
        if (model.type == Properties.Parça.toString()) {
            imgLineItem.background = context.resources.getDrawable(R.drawable.part_line_item)
            txtLineItemsType.text = context.resources.getString(R.string.title_add_spare_part)
        } else if (model.type == Properties.İşçilik.toString()) {
            imgLineItem.background = context.resources.getDrawable(R.drawable.labor)
            txtLineItemsType.text = context.resources.getString(R.string.title_add_labor)
        } else if (model.type == Properties.Gaz.toString()) {
            imgLineItem.background = context.resources.getDrawable(R.drawable.icon_gas)
            txtLineItemsType.text = context.resources.getString(R.string.gas)
        } else {
            imgLineItem.background = context.resources.getDrawable(R.drawable.other_line_item)
            txtLineItemsType.text = context.resources.getString(R.string.title_add_other)
        }

        val imgLineItemInfo = mCardView.findViewById<ImageView>(R.id.imgLineItemInfo)
        // The listener is replaced on each bind, so it always acts on this card's two text views.
        imgLineItemInfo.setOnClickListener {
            txtLineItemsSalesType.toggle()
            txtLineItemsType.toggle()
        }


        // Returning true consumes the long press, so no normal click follows it.
        mCardView.setOnLongClickListener {
            onLongClick(model)
            true
        }

    }

    fun getModel(position: Int): LineItemsModel {
        // An index outside the list throws IndexOutOfBoundsException.
        return myDataset[position]!!
    }

    fun removeItem(item: LineItemsModel, position: Int) {
        // remove drops the first element equal to item. The notify uses the position passed in,
        // which must be where that item actually was.
        myDataset.remove(item)
        notifyItemRemoved(position)
    }

    fun restoreItem(item: LineItemsModel, position: Int) {
        // position must be within 0..size, or add throws.
        myDataset.add(position, item)
        notifyItemInserted(position)
    }
    /**
     * Counts every line item in the list, the same value as getItemCount.
     */
    fun getAdditionalWarrantyCount(): Int = myDataset.size

    /**
     * Used only through its constant names, as strings to compare with the model's fields.
     */
    private enum class Properties {
        Ücretli,
        Parça,
        İşçilik,
        Gaz
    }
}
