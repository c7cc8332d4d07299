/*
 * Receives each swiped row holder with its swipe direction and adapter position.
 */
package com.dravorio.fieldco.helper

import androidx.recyclerview.widget.RecyclerView

interface RecyclerItemTouchItemListener {
    fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int, position: Int)
}
