/*
 * Drives swipe gestures for several list screens. ItemTouchHelper calls this callback, which
 * passes each finished swipe to the supplied listener. During the gesture it moves one chosen view
 * of the row instead of the whole item. clearView, onSelectedChanged, onChildDraw and
 * onChildDrawOver all run the same chain of type checks and pick the same view for a given holder
 * type, so a row is selected, drawn and reset through one view. That view is a child of cardView
 * found by id for three holder types, and binding.root for the other three. Holder types outside
 * these six get no visual handling here.
 */
package com.dravorio.fieldco.helper

import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.ui.order.OrderAdapter
import com.dravorio.fieldco.ui.order.order_detail.OrderDetailAdapter
import com.dravorio.fieldco.ui.work_order.call.CallAdapter
import com.dravorio.fieldco.ui.work_order.detected_defect.ReportedDefectAdapter
import com.dravorio.fieldco.ui.work_order.line_item.LineItemsAdapter
import com.dravorio.fieldco.ui.work_order.note.NoteFilesAdapter

/**
 * dragDirs and leftOrRight go straight to SimpleCallback as the allowed drag and swipe directions;
 * for example, ItemTouchHelper.LEFT as leftOrRight lets rows be swiped only to the left. The
 * listener receives every swipe, and the class keeps no other state.
 */
class RecyclerViewTouchHelper(
    dragDirs: Int,
    leftOrRight: Int,
    private val listener: RecyclerItemTouchItemListener
) : ItemTouchHelper.SimpleCallback(dragDirs, leftOrRight) {
    /**
     * Returning false tells ItemTouchHelper that no move happened, so a drag never reorders rows;
     * with dragDirs of 0 no drag starts at all.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // adapterPosition is read at swipe time and passed along with the holder, so the listener
        // can find the swiped row in its data; when the holder has no current adapter position
        // this is RecyclerView.NO_POSITION (-1), and the listener receives that value unchanged.
        listener.onSwiped(viewHolder, direction, viewHolder.adapterPosition)
    }

    /**
     * Called when the gesture ends or is cancelled; the default UI util resets the offset that
     * onChildDraw gave the chosen view, so a recycled holder does not show up still shifted.
     * super.clearView is not called, and the item view itself was never moved.
     */
    override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            // The chosen view is found inside cardView by id; the cast to View is only there to
            // call findViewById.
            if (viewHolder is LineItemsAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.foregroundLineItems)
                getDefaultUIUtil().clearView(foregroundView)
            }
            else if (viewHolder is ReportedDefectAdapter.ViewHolder){
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<TextView>(R.id.txtDefectName)
                getDefaultUIUtil().clearView(foregroundView)
            }
            else if (viewHolder is NoteFilesAdapter.ViewHolder){
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.noteFileCell)
                getDefaultUIUtil().clearView(foregroundView)
            }
            else if (viewHolder is OrderDetailAdapter.ViewHolder){
                // For binding-based holders the binding's root is the view that is reset, the same
                // view onChildDraw moves.
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().clearView(foregroundView)
            }
            else if (viewHolder is OrderAdapter.ViewHolder){
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().clearView(foregroundView)
            }
        else if (viewHolder is CallAdapter.ViewHolder){
            val foregroundView = viewHolder.binding.root
            getDefaultUIUtil().clearView(foregroundView)
        }


    }

    /**
     * ItemTouchHelper passes a null holder when a gesture ends (actionState IDLE), and this method
     * ignores that case because clearView does the cleanup; a non-null holder means a swipe or
     * drag has just started on it. actionState is not read, so drag and swipe starts are handled
     * alike.
     */
    override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
        if (viewHolder != null) {
            if (viewHolder is LineItemsAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.foregroundLineItems)
                getDefaultUIUtil().onSelected(foregroundView)
            }
            else if (viewHolder is ReportedDefectAdapter.ViewHolder){
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<TextView>(R.id.txtDefectName)
                getDefaultUIUtil().onSelected(foregroundView)
            }
            else if (viewHolder is NoteFilesAdapter.ViewHolder){
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.noteFileCell)
                getDefaultUIUtil().onSelected(foregroundView)
            }
            else if (viewHolder is OrderDetailAdapter.ViewHolder){
                val foregroundView = viewHolder.binding.root
                // ItemTouchHelper.Callback.getDefaultUIUtil() is the same static accessor the
                // other branches call without qualification.
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
            }
            else if (viewHolder is OrderAdapter.ViewHolder){
                val foregroundView = viewHolder.binding.root
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
            }
            else if (viewHolder is CallAdapter.ViewHolder){
                val foregroundView = viewHolder.binding.root
                ItemTouchHelper.Callback.getDefaultUIUtil().onSelected(foregroundView)
            }
        }
    }

    /**
     * Runs on every frame of a swipe and of its settle animation, so the findViewById lookups
     * below repeat each frame. dX is the horizontal offset: with dX = -120f during a left swipe,
     * only the chosen view shifts 120 px left while the rest of the row stays in place.
     * super.onChildDraw is not called, so the whole itemView is never moved, and for holders
     * outside the six types nothing moves at all.
     */
    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
            if (viewHolder is LineItemsAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.foregroundLineItems)
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is ReportedDefectAdapter.ViewHolder) {
                // For this holder type only the defect name text moves, not a container around it.
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<TextView>(R.id.txtDefectName)
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is NoteFilesAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.noteFileCell)
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is OrderDetailAdapter.ViewHolder) {
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is OrderAdapter.ViewHolder) {
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().onDraw(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        else if (viewHolder is CallAdapter.ViewHolder) {
            val foregroundView = viewHolder.binding.root
            getDefaultUIUtil().onDraw(
                c,
                recyclerView,
                foregroundView,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }

    }

    /**
     * Uses the same offsets as onChildDraw but draws after the children; viewHolder is nullable
     * here, and a null holder fails every is-check, so nothing is drawn for it.
     */
    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
            if (viewHolder is LineItemsAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.foregroundLineItems)
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is ReportedDefectAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<TextView>(R.id.txtDefectName)
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is NoteFilesAdapter.ViewHolder) {
                val foregroundView = (viewHolder.cardView as View)
                    .findViewById<ConstraintLayout>(R.id.noteFileCell)
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is OrderDetailAdapter.ViewHolder) {
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
            else if (viewHolder is OrderAdapter.ViewHolder) {
                val foregroundView = viewHolder.binding.root
                getDefaultUIUtil().onDrawOver(
                    c,
                    recyclerView,
                    foregroundView,
                    dX,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            }
        else if (viewHolder is CallAdapter.ViewHolder) {
            val foregroundView = viewHolder.binding.root
            getDefaultUIUtil().onDrawOver(
                c,
                recyclerView,
                foregroundView,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
        }
    }
}
