/*
 * Shows the payment screen and, when the credit card image is tapped, launches the card scanning
 * activity built by ScanCardIntent. When that activity returns RESULT_OK with the matching request
 * code, the returned Card is read from the result intent and its redacted number is logged. The Up
 * arrow in the action bar closes the screen.
 */
package com.dravorio.fieldco.ui.work_order.invoice

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import cards.pay.paycardsrecognizer.sdk.Card
import cards.pay.paycardsrecognizer.sdk.ScanCardIntent
import com.dravorio.fieldco.R

class PaymentActivity : AppCompatActivity() {

    /**
     * Request code passed to startActivityForResult and checked again in onActivityResult, so that
     * only results from the scan launch are handled.
     */
    private val TEXT_RECO_REQ_CODE = 200

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        // Turns on the Up arrow; pressing it arrives in onOptionsItemSelected as
        // android.R.id.home.
        supportActionBar.also {
            if (it != null) {
                it.setDisplayHomeAsUpEnabled(true)
                it.setDisplayShowHomeEnabled(true)
            }
        }

        val creditCard = findViewById<ImageView>(R.id.creditCard)
        creditCard.setOnClickListener {
            val builder = ScanCardIntent.Builder(this@PaymentActivity)
            val scanCardIntent = builder.build()
            startActivityForResult(scanCardIntent, TEXT_RECO_REQ_CODE)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == TEXT_RECO_REQ_CODE) {
                // The scan result comes back as a Card parcelable under this extra key, and only
                // the redacted form of the number is read from it.
                val card: Card = data!!.getParcelableExtra("RESULT_PAYCARDS_CARD")
                val cardInfo = "Card number: " + card.cardNumberRedacted
                Log.i("---------->", "Card info: $cardInfo")
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
