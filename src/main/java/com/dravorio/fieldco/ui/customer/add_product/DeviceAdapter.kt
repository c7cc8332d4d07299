/*
 * Shows each device as a card with its name and passes the tapped card's device to the
 * OnDeviceSelect listener. The adapter works on the caller's own list, so any change to that list
 * has to be followed by a RecyclerView notify call to keep the rows in step.
 */
package com.dravorio.fieldco.ui.customer.add_product

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.DeviceModel
import com.dravorio.fieldco.utils.OnDeviceSelect

public class DeviceAdapter(
    private val devices : ArrayList<DeviceModel>,
    private val deviceSelectListener: OnDeviceSelect
) : RecyclerView.Adapter<DeviceAdapter.ViewHolder>() {

    override fun getItemCount(): Int {
        return devices.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // The root view of device_cell must be a CardView, or this cast throws.
        val cardView = LayoutInflater.from(parent.context).inflate(R.layout.device_cell, parent, false) as CardView
        return ViewHolder(cardView)


    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val device = devices[position]
        val deviceName = holder.cardView.findViewById<TextView>(R.id.txtDevice)
        deviceName.text = device.name
        // The listener is replaced on each bind, so a recycled card reports the device it shows
        // now.
        holder.cardView.setOnClickListener { deviceSelectListener.selected(device) }
    }


    class ViewHolder(val cardView: CardView) : RecyclerView.ViewHolder(cardView) {



}


}
