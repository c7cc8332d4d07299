/*
 * Lets the user draw, clear and save a service signature on a signature pad, and shows any
 * existing signature. The view model is built through its Factory with the shared
 * NetworkRepository and a LoggedInfo for this activity. The Save and Clear buttons call into the
 * view model, and observers react to what it publishes: the loading state toggles a progress
 * dialog, text appears as a snackbar, a clear event wipes the pad and a signature URL is loaded
 * into the pad with Glide. Exceptions from the pad are reported through errorOccurred.
 */
package com.dravorio.fieldco.ui.profile.service_signature

import android.app.Dialog
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.view.MenuItem
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ActivityServiceSignatureBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.utils.GlideApp
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator

class ServiceSignatureActivity : AppCompatActivity() {
    /**
     * Created on first access, which is the isLoading observer in onCreate, because the click
     * lambdas run only later. ViewModelProviders keeps the same instance across configuration
     * changes.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(
            this,
            ServiceSignatureActivityViewModel.Factory(application, NetworkRepository, LoggedInfo(this))
        )
            .get(ServiceSignatureActivityViewModel::class.java)
    }

    private var dialog: Dialog? = null
    private lateinit var binding: ActivityServiceSignatureBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_signature)
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowCustomEnabled(true)
        }
        if (supportActionBar != null) {
            supportActionBar!!.displayOptions = ActionBar.DISPLAY_SHOW_CUSTOM
        }

        // The custom title view is inflated with no parent, then placed full height and centred;
        // the title text is later set on its txtTitle child.
        if (supportActionBar != null) {
            val v = layoutInflater.inflate(R.layout.custom_title, null)
            val params =
                ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER)
            supportActionBar!!.setCustomView(v, params)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        if (supportActionBar != null) supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text = getString(R.string.service_sign)

        dialog = processIndicator("", this)

        // The bitmap is read at click time. Any exception while reading or uploading it becomes
        // errorOccurred instead of a crash.
        binding.btnSave.setOnClickListener {
            try {
                viewModel.uploadSignature(binding.serviceSignature.signatureBitmap)
            } catch (e: java.lang.Exception) {
                viewModel.errorOccurred()
            }
        }
        binding.btnClear.setOnClickListener {
            viewModel.clearSignature()
        }

        viewModel.isLoading.observe(this, Observer {
            if (it == true)
                dialog?.show()
            else
                dialog?.dismiss()
        })

        viewModel.snackbarText.observe(this, Observer {
            if (it != null) {
                Snackbar.make(
                    binding.root,
                    it,
                    Snackbar.LENGTH_SHORT
                ).show()
            }
        })
        // Any emitted value, including null, clears the pad.
        viewModel.clearSign.observe(this, Observer {
            try {
                binding.serviceSignature.clear()
            } catch (e: Exception) {
                viewModel.errorOccurred()
            }
        })

        // Glide decodes the URL to a Bitmap and hands it to the pad. A failure to set it is
        // ignored, leaving the pad as it was.
        viewModel.signUrl.observe(this, Observer {
            GlideApp.with(this)
                .asBitmap()
                .load(it)
                .into(object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        try {
                            binding.serviceSignature.setSignatureBitmap(resource)
                        } catch (e: Exception) {
                        }
                    }
                })
        })
    }

    /**
     * Dismissed before stopping so the progress dialog is not left attached to a window that is
     * leaving the screen.
     */
    override fun onStop() {
        if (dialog != null && dialog!!.isShowing) {
            dialog?.dismiss()
        }
        super.onStop()
    }

    /**
     * The action bar's up arrow simply finishes the activity.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
