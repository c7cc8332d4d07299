/*
 * Shows a full-screen camera scanner and returns the first decoded barcode text to the calling
 * activity. The camera runs only between onResume and onPause, and handleResult ends the activity
 * with RESULT_OK.
 */
package com.dravorio.fieldco.ui.work_order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.google.zxing.Result
import com.dravorio.fieldco.R
import me.dm7.barcodescanner.zxing.ZXingScannerView

class BarcodeScanner : AppCompatActivity(), ZXingScannerView.ResultHandler {

    private lateinit var mScannerView: ZXingScannerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        supportActionBar?.hide()

        mScannerView = ZXingScannerView(this)

        setContentView(mScannerView)

    }

    override fun onResume() {
        super.onResume()

        mScannerView.setResultHandler(this)
        mScannerView.startCamera()
    }

    override fun onPause() {
        super.onPause()
        mScannerView.stopCamera()
    }

    override fun handleResult(rawResult: Result) {
        mScannerView.resumeCameraPreview(this)
        val intent = Intent()
        // The extra key is the barcode string resource, so the caller must read the text back
        // under that same resource string.
        intent.putExtra(
            resources.getString(R.string.barcode),
            rawResult.text
        )
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
