/*
 * Counts closed work orders in the "app_rater" shared preferences and asks the user to rate the
 * app once five have been closed. Each choice in the dialog writes the outcome back through the
 * editor that workOrderClosed created. The "dont_show_again" flag stops all further prompting.
 */
package com.dravorio.fieldco.services

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.dravorio.fieldco.R

object AppRater {
    private const val DONT_SHOW_AGAIN = "dont_show_again"
    private const val WORK_ORDER_COUNT = "work_order_count"
    private const val APP_RATER = "app_rater"
    private const val REQUIRED_WORK_ORDER_COUNT = 5

    /**
     * Example: a stored count of 4 becomes 5, which reaches the threshold, so the dialog opens and
     * the count is not written back. The stored 4 stays, so every later close shows the dialog
     * again until a button is chosen.
     */
    fun workOrderClosed(mContext: Context) {
        try {
            val preferences = mContext.getSharedPreferences(APP_RATER, 0)
            val editor = preferences.edit()

            if (preferences.getBoolean(DONT_SHOW_AGAIN, false)) {
                return
            }

            var workOrderCount = preferences.getInt(WORK_ORDER_COUNT, 0)
            if (++workOrderCount >= REQUIRED_WORK_ORDER_COUNT) {
                showRateDialog(mContext, editor)
            } else {
                editor.putInt(WORK_ORDER_COUNT, workOrderCount)
            }

            // Only the else branch leaves a pending change here; the dialog branch commits its own
            // changes from the button handlers.
            editor.apply()
        } catch (e: Exception) {
            println("AppRater error: ${ e.message ?: "" }")
        }
    }

    private fun showRateDialog(mContext: Context, editor: SharedPreferences.Editor) {
        try {
            val dialog = AlertDialog.Builder(mContext).create()
            val dialogView = View.inflate(mContext, R.layout.custom_rate_dialog, null)

            val btnRate = dialogView.findViewById<TextView>(R.id.btnRate)
            val btnRemindLater = dialogView.findViewById<TextView>(R.id.btnRemindLater)
            val btnDontShowAgain = dialogView.findViewById<TextView>(R.id.btnDontShowAgain)

            // Rate and don't-show-again both set the flag, so workOrderClosed returns early from
            // then on. commit writes synchronously before the store page opens.
            btnRate.setOnClickListener {
                editor?.putBoolean(DONT_SHOW_AGAIN, true)
                editor?.commit()
                val url = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${mContext.packageName}"))
                mContext.startActivity(url)
                dialog.dismiss()
            }

            // Resetting to 0 means five more closed work orders are needed before the dialog shows
            // again.
            btnRemindLater.setOnClickListener {
                editor?.putInt(WORK_ORDER_COUNT, 0)
                editor?.commit()
                dialog.dismiss()
            }

            btnDontShowAgain.setOnClickListener {
                editor?.putBoolean(DONT_SHOW_AGAIN, true)
                editor?.commit()
                dialog.dismiss()
            }

            // Back and outside taps cannot close the dialog, so the user must pick one of the
            // three buttons that record a choice.
            dialog.setCancelable(false)
            dialog.setView(dialogView)
            dialog.show()
        } catch (e: Exception) {
            println("AppRater error: ${ e.message ?: "" }")
        }
    }
}
