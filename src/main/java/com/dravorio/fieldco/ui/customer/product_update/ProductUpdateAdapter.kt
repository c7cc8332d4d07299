/*
 * Shows product fields as cards, one per ProductUpdateFieldModel, and picks the input for each
 * card from the field's type string. onBindViewHolder shows either the text input or the date
 * input and writes typed text straight back into the model's enteredValue. Three row actions are
 * passed to the ProductUpdateCellInteraction with the row's position or field: the keyboard's Done
 * key, a tap on a DATE row, and the barcode button. addItems replaces the whole list and redraws
 * it.
 */
package com.dravorio.fieldco.ui.customer.product_update

import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ProductUpdateFieldModel
import com.dravorio.fieldco.utils.sdfYMD
import java.util.Date

/**
 * fieldList is changed in place by addItems and by the text watchers, so the list object passed in
 * is shared with the caller and sees those changes.
 */
class ProductUpdateAdapter(
    private var fieldList: ArrayList<ProductUpdateFieldModel>,
    private val cellInteraction: ProductUpdateCellInteraction,
    private val isAts: Boolean
): RecyclerView.Adapter<ProductUpdateAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = LayoutInflater.from(parent.context)
            .inflate(R.layout.product_update_field_cell, parent,false) as CardView
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val field = fieldList[position]

        // Tells RecyclerView not to reuse this holder's view for other rows, so the watcher and
        // listeners set below stay tied to this field.
        holder.setIsRecyclable(false)

        val label = holder.cardView.findViewById(R.id.txtLabel) as TextView
        val txtString = holder.cardView.findViewById(R.id.txtString) as EditText
        val txtDate = holder.cardView.findViewById(R.id.txtDate) as EditText
        val btnBarcode = holder.cardView.findViewById(R.id.btnBarcode) as Button

        // The barcode button shows only on EDIT rows whose key is one of the three listed; a TEXT
        // row with key MONTAJ_KART_NO still hides it.
        if(field.type == FieldType.EDIT.type && ((field.field == "EK_GARANTI_NO") || (field.field == "MONTAJ_KART_NO") || (field.field == "MONTAJ_KART_NO2"))) {
            btnBarcode.visibility = View.VISIBLE
        }else{
            btnBarcode.visibility = View.GONE
        }

        // Passes the position captured when the row was bound, not one looked up at click time.
        btnBarcode.setOnClickListener {
            cellInteraction.barcodeButtonInteraction(position)
        }

        label.text = field.label

        // Text fields use the same input but cannot take focus, so they show the value without
        // letting it be typed over. Other rows get focus back, as a recycled row may lack it.
        txtString.isFocusable = field.type != FieldType.TEXT.type
        txtString.isFocusableInTouchMode = field.type != FieldType.TEXT.type

        if((field.type == FieldType.EDIT.type) || (field.type == FieldType.TEXT.type)){
            txtString.visibility = View.VISIBLE
            txtDate.visibility = View.GONE

            // A null entered value shows as an empty box rather than the text null.
            txtString.setText(field.enteredValue ?: "")

            txtString.addTextChangedListener(object: TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Each change stores the full current text into the model, so the value is
                    // kept even if Done is never pressed.
                    field.enteredValue = s?.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })

            txtString.setOnEditorActionListener(
                object: TextView.OnEditorActionListener{
                    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                        // Only the Done action is forwarded with the current text and consumed;
                        // other actions return false so the default handling still runs.
                        if(actionId == EditorInfo.IME_ACTION_DONE){
                            cellInteraction.editInteraction(txtString.text.toString(), field)
                            return true
                        }
                        return false
                    }
                }
            )

        }else if ((field.type == FieldType.DATE.type) || (field.type == FieldType.DATE_TEXT.type)){
            txtString.visibility = View.GONE
            txtDate.visibility = View.VISIBLE

            // entered value holds the date as epoch milliseconds
            if(!field.enteredValue.isNullOrEmpty()) {
                // Here enteredValue must be numeric, as toLong is called on it; a null or empty
                // value clears the box instead.
                txtDate.setText(
                    sdfYMD.format(Date(field.enteredValue!!.toLong())).toString()
                )
            }else{
                txtDate.setText("")
            }

            txtDate.setOnClickListener{
                // DATE_TEXT rows show the date the same way but ignore taps, so only DATE rows ask
                // for a date.
                if(field.type == FieldType.DATE.type){
                    cellInteraction.dateInteraction(position, field)
                }
            }

        }else{
            // Any other type string hides both inputs and leaves only the label.
            txtString.visibility = View.GONE
            txtDate.visibility = View.GONE
        }

    }

    override fun getItemCount(): Int {
        return fieldList.size
    }

    /**
     * Keeps the same list object but swaps its contents, then redraws every row, since no diff is
     * computed.
     */
    fun addItems(list: ArrayList<ProductUpdateFieldModel>){
        fieldList.clear()
        fieldList.addAll(list)
        notifyDataSetChanged()
    }

    class ViewHolder(val cardView: CardView): RecyclerView.ViewHolder(cardView)

    /**
     * The bind checks compare field.type with these exact strings, so a type with different case
     * or spelling falls to the branch that hides both inputs.
     */
    private enum class FieldType(val type: String){
        EDIT("edit"),
        DATE("date"),
        TEXT("text"),
        DATE_TEXT("date-text")
    }
}
