/*
 * Binds a mixed list of service records and section headers into a RecyclerView, using one card
 * layout for each kind. Each service card shows a status color, time, type, customer, product,
 * provider and history count. When offline mode is on, it also shows a download button whose look
 * depends on whether the record is already stored offline. Download taps go back through the
 * status-update listener with the row position. Card taps write customer details to shared
 * preferences, set static fields on WorkOrderActivity and then start it. The list changes only
 * through addItem and clear, which notify the adapter.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.format.DateUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.RecyclerView

import com.dravorio.fieldco.R
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceHeaderModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.ui.customer.customer_and_product.CustomerAndProductActivity
import com.dravorio.fieldco.ui.work_order.detail.WorkOrderActivity
import com.dravorio.fieldco.utils.sdfFull
import com.dravorio.fieldco.utils.sdfFullTR
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.OnServiceHistoryClicked
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate

import io.realm.Realm

import java.util.Date

/**
 * Names for the shared preferences file and its keys; the card click handler writes the same
 * literal strings rather than these constants.
 */
const val  SP_CUSTOMER_NO =  "SP_CUSTOMER_NO"
const val  SP_CUSTOMER_RECNO =  "SP_CUSTOMER_RECNO"
const val   SP_FROM_CUSTOMER_DETAIL ="SP_FROM_CUSTOMER_DETAIL"
const val  SP_WORK_ORDER =  "SP_WORK_ORDER"

/**
 * The list holds ServiceModel and ServiceHeaderModel objects in display order and is changed in
 * place by addItem and clear. The Realm is read only when a tapped record is stored offline, to
 * load that stored copy.
 */
class ServiceAdapter(
    private val context: Context,
    private val myDataset: ArrayList<Any>,
    private val statusUpdateListener: OnWorkOrderStatusUpdate,
    private val customerNo: String? = null,
    private val historyClickListener: OnServiceHistoryClicked? = null,
    private val tempRealm: Realm
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var scheduledServiceCount: Int = 0
    /**
     * Built once for each adapter with the loading text, and shown when a service card is tapped,
     * before the work order screen starts.
     */
    var dialogWait: Dialog? = null

    init {
        dialogWait = processIndicator(context.resources.getString(R.string.loading), context)
    }

    /**
     * Chooses the layout by the record's class name: ServiceModel gives 0 and ServiceHeaderModel
     * gives 1, and any other class also gives 0. Both onCreateViewHolder and onBindViewHolder
     * branch on these two values.
     */
    override fun getItemViewType(position: Int): Int {
        val record = myDataset[position]
        return when (record::class.java.canonicalName) {
            "com.dravorio.fieldco.model.ServiceModel" -> 0
            "com.dravorio.fieldco.model.ServiceHeaderModel" -> 1
            else -> 0
        }
    }

    /**
     * Both holders keep only the card root, so the views inside are looked up again on every bind
     * rather than cached.
     */
    class ViewHolderService(val cardView: CardView) : RecyclerView.ViewHolder(cardView)
    class ViewHolderHeader(val cardView: CardView) : RecyclerView.ViewHolder(cardView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Type 0 inflates the service card and any other type the header card; both layouts need a
         * CardView root because of the casts.
         */
        return if (viewType == 0) {
            val cardView = LayoutInflater.from(parent.context)
                .inflate(R.layout.service_cell, parent, false) as CardView
            ViewHolderService(cardView)
        } else {
            val headerCardView = LayoutInflater.from(parent.context)
                .inflate(R.layout.service_header_cell, parent, false) as CardView
            ViewHolderHeader(headerCardView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 0) {
            val holderService = holder as ViewHolderService
            val serviceModel = myDataset[position] as ServiceModel
            // Starts with the default dot color and replaces it only when the record has a
            // non-empty color string, which must be in a form Color.parseColor accepts, such as
            // "#FF8800". The same value paints the divider and the round icon.
            var serviceColorResId: Int = context.resources.getColor(R.color.calendarDot)
            if (serviceModel.color?.isNotEmpty() == true) {
                serviceColorResId = Color.parseColor(serviceModel.color)
            }
            (holderService.cardView.findViewById<View>(R.id.dividerStatus)).setBackgroundColor(
                serviceColorResId
            )
            val ivColor = (holderService.cardView.findViewById<ImageView>(R.id.iconStatus))

            // A fresh oval is made on each bind so that every row's icon carries its own color
            // instead of sharing one background.
            val shape = GradientDrawable()
            shape.shape = GradientDrawable.OVAL
            shape.setStroke(2, serviceColorResId)
            shape.setColor(serviceColorResId)
            ivColor.background = shape

            val progressBar: ProgressBar = holderService.cardView.findViewById(R.id.progressBar)
            val downloadButton = holderService.cardView.findViewById<Button>(R.id.btnDownload)
            // The plain icon is set first, so a recycled row does not keep the tinted icon from an
            // earlier record.
            downloadButton.background =
                context.resources.getDrawable(R.drawable.icon_download)
            // Status number 6, or offline mode switched off, hides both the button and the
            // spinner. Otherwise the row shows a spinner while downloading, a green icon on the
            // background color when the record is stored offline, or a gray icon on white when it
            // is not.
            if (serviceModel.serviceStatusNo == 6 || !OfflineHelper.isOfflineEnabled()) {
                holderService.cardView.setBackgroundColor(context.resources.getColor(R.color.white))
                downloadButton.visibility = View.GONE
                progressBar.visibility = View.GONE
            } else {
                if (serviceModel.isDownloading) {
                    downloadButton.visibility = View.GONE
                    progressBar.visibility = View.VISIBLE
                } else if (OfflineHelper.availableOffline(serviceModel)) {
                    holderService.cardView.setBackgroundColor(context.resources.getColor(R.color.background))
                    downloadButton.visibility = View.VISIBLE
                    progressBar.visibility = View.GONE
                    downloadButton.background = getDownloadedDrawable()
                    // Tapping switches to the spinner at once and reports the record with false,
                    // since it is already stored; the position is the one captured at bind time.
                    downloadButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            downloadButton.visibility = View.GONE
                            progressBar.visibility = View.VISIBLE
                            statusUpdateListener.downloadAction(serviceModel, position, false)
                        }
                    })
                } else {
                    holderService.cardView.setBackgroundColor(context.resources.getColor(R.color.white))
                    downloadButton.visibility = View.VISIBLE
                    downloadButton.background = getDownloadDrawable()
                    progressBar.visibility = View.GONE
                    // The same switch to the spinner, but this reports true because the record is
                    // not yet stored offline.
                    downloadButton.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            downloadButton.visibility = View.GONE
                            progressBar.visibility = View.VISIBLE
                            statusUpdateListener.downloadAction(serviceModel, position, true)
                        }

                    })
                }
            }


            val tvStatus = holderService.cardView.findViewById<TextView>(R.id.txtStatus)
            tvStatus.text = serviceModel.serviceStatus

            val tvTime = holderService.cardView.findViewById<TextView>(R.id.txtTime)

            // The start-or-schedule value is epoch milliseconds held as text and must be non-null.
            // For today, a non-empty scheduled date is used in preference to the start time, and
            // the second space-separated part of the sdfFull output is kept. Any other day shows
            // the whole sdfFullTR text.
            val time = serviceModel.serviceStartAndScheduleDate!!.toLong()
            // For today's services only the time part of the formatted date is shown
            val timeText = when {
                (DateUtils.isToday(time) && !serviceModel.scheduledDate.isNullOrEmpty()) -> sdfFull.format(
                    Date(serviceModel.scheduledDate.toString().toLong())
                ).split(
                    " "
                )[1]
                (DateUtils.isToday(time) && serviceModel.scheduledDate.isNullOrEmpty()) -> sdfFull.format(
                    Date(serviceModel.serviceStartTime!!.toLong())
                ).split(
                    " "
                )[1]
                else -> sdfFullTR.format(
                    Date(time)
                )
            }

            tvTime.text = timeText

            val tvType = holderService.cardView.findViewById<TextView>(R.id.txtServiceType)
            tvType.text = serviceModel.serviceTypeName
            val tvCustomerName = holderService.cardView.findViewById<TextView>(R.id.txtDetail)
            // Records whose source equals "MUSTERI" hide the customer line and set the product
            // line's top margin to 0. Others show the customer line and restore the standard top
            // margin, which is needed because recycled cards may carry either setting.
            if (!serviceModel.source.isNullOrEmpty() && serviceModel.source == "MUSTERI") {
                tvCustomerName.visibility = View.GONE
                val layoutParams = (holderService.cardView.findViewById<TextView>(
                    R.id.txtProductDeviceName
                ).layoutParams) as ViewGroup.MarginLayoutParams
                layoutParams.setMargins(0, 0, 0, 0)
            } else {
                tvCustomerName.visibility = View.VISIBLE
                (holderService.cardView.findViewById<TextView>(R.id.txtProductDeviceName).layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(0, context.resources.getDimensionPixelSize(R.dimen.service_cell_line_margin), 0, 0)
                when {
                    // Only an address gives the plain address. Only a name gives the name in bold.
                    // Both give "name - address" with just the name bold. Neither clears the text.
                    serviceModel.customerName.isNullOrEmpty() || serviceModel.customerAddress.isNullOrEmpty() -> {
                        when {
                            serviceModel.customerName.isNullOrEmpty() -> if (!serviceModel.customerAddress.isNullOrEmpty()) {
                                tvCustomerName.text = serviceModel.customerAddress
                            } else tvCustomerName.text = ""
                            serviceModel.customerAddress.isNullOrEmpty() -> {
                                val sb =
                                    SpannableStringBuilder(
                                        serviceModel.customerName
                                    )
                                sb.setSpan(
                                    StyleSpan(Typeface.BOLD), 0, (serviceModel.customerName)!!.length,
                                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                                )
                                tvCustomerName.text = sb
                            }
                        }
                    }
                    else -> {
                        // For example, name "Acme" and address "Main St" give "Acme - Main St",
                        // with characters 0 to 4 in bold.
                        val str = (serviceModel.customerName) + " - " + (serviceModel.customerAddress)
                        val sb = SpannableStringBuilder(str)
                        sb.setSpan(
                            StyleSpan(Typeface.BOLD), 0, (serviceModel.customerName)!!.length,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                        tvCustomerName.text = sb
                    }
                }
            }

            val tvRecno = holderService.cardView.findViewById<TextView>(R.id.txtRecno)
            tvRecno.text = (serviceModel.recno).toString()

            val tvProductDeviceName = holderService.cardView.findViewById<TextView>(R.id.txtProductDeviceName)
            // The two flags say whether each part is missing, and the when picks the model only,
            // the serial only, both joined by " - ", or empty text. A model "X200" with serial
            // "S1" gives "X200 - S1".
            val productModelName = serviceModel.productModelName.isNullOrEmpty()
            val productSerialNo = serviceModel.productSerialNo.isNullOrEmpty()
            val productModel = when {
                productModelName && productSerialNo ->
                    ""
                !serviceModel.productModelName.isNullOrEmpty() && productSerialNo ->
                    (serviceModel.productModelName)
                serviceModel.productModelName.isNullOrEmpty() && !productSerialNo ->
                    (serviceModel.productSerialNo)
                !serviceModel.productModelName.isNullOrEmpty() && !productSerialNo ->
                    (serviceModel.productModelName) + " - " + (serviceModel.productSerialNo)
                else -> ""
            }
            tvProductDeviceName.text = productModel

            val tvSp = holderService.cardView.findViewById<TextView>(R.id.txtServiceProvider)
            val spName = when {
                // A null or empty provider shows the not-assigned string from resources instead.
                serviceModel.serviceProvider.isNullOrEmpty() -> context.getString(R.string.not_assigned)
                else -> serviceModel.serviceProvider
            }
            tvSp.text = spName

            val tvHistoryCount = holderService.cardView.findViewById<TextView>(R.id.txtHistoryCount)
            // A null or zero count clears the view's text and click handler.
            if (serviceModel.historyCount != null && serviceModel.historyCount != 0) {
                tvHistoryCount.text = (serviceModel.historyCount ?: "").toString()
                // Tapping a non-zero count passes the record to the optional history listener;
                // with no listener set, the tap does nothing.
                tvHistoryCount.setOnClickListener {
                    historyClickListener?.onClick(serviceModel)
                }
            } else {
                tvHistoryCount.text = ""
                tvHistoryCount.setOnClickListener(null)
            }

            // Opening a work order shows the wait dialog and saves the customer context to
            // preferences. It then hands the listener and the chosen record to WorkOrderActivity
            // through its static fields before starting it, so the new screen can read them when
            // it is created.
            holderService.cardView.setOnClickListener {
                dialogWait?.show()
                try {
                    // Records whether the tap came from CustomerAndProductActivity, the adapter's
                    // customer number or "0", and the record's customer recno or 0. A failure here
                    // is only printed, and the screen still opens.
                    holderService.cardView.context.getSharedPreferences("SP_WORK_ORDER", Context.MODE_PRIVATE).edit().apply {
                        putBoolean("SP_FROM_CUSTOMER_DETAIL", holderService.cardView.context is CustomerAndProductActivity)
                        putString("SP_CUSTOMER_NO", customerNo ?: "0")
                        putInt("SP_CUSTOMER_RECNO", serviceModel.customerRecno ?: 0)
                    }.apply()
                } catch (ex: Exception) {
                    println(ex)
                }
                val intent = Intent(it.context, WorkOrderActivity::class.java)
                WorkOrderActivity.statusUpdateListener = statusUpdateListener

                // With offline mode on and the record stored offline, the stored copy is loaded
                // from the Realm by recno. In every other case the bound record is passed as it
                // is.
                val serviceModelNew = when {
                   !OfflineHelper.isOfflineEnabled() -> serviceModel
                   !OfflineHelper.availableOffline(serviceModel) -> serviceModel
                   OfflineHelper.availableOffline(serviceModel) -> OfflineHelper.getServiceModel(serviceModel.recno, tempRealm)
                   else -> serviceModel
                }

                WorkOrderActivity.serviceModel = serviceModelNew!!
                ContextCompat.startActivity(it.context, intent, null)
            }
            scheduledServiceCount++
        }
        else {
            val holderHeader = holder as ViewHolderHeader
            // Headers get a transparent card so that only the title text shows between groups of
            // services.
            holderHeader.cardView.setCardBackgroundColor(context.resources.getColor(R.color.transparent))
            val serviceHeaderModel = myDataset[position] as ServiceHeaderModel
            val tvTitle = holderHeader.cardView.findViewById<TextView>(R.id.serviceHeaderTitle)
            tvTitle.text = serviceHeaderModel.title
        }
    }

    fun getDownloadedDrawable(): Drawable {
        // Both icon helpers load the download icon, mutate it so the tint does not spread to other
        // uses of the same resource, then wrap and tint it. This one uses green, for records
        // already stored offline.
        var downloadIcon = context.resources.getDrawable(R.drawable.icon_download).mutate()
        downloadIcon = DrawableCompat.wrap(downloadIcon)
        DrawableCompat.setTint(downloadIcon, context.resources.getColor(R.color.main_green_color))
        return downloadIcon
    }

    fun getDownloadDrawable(): Drawable {
        // Uses a gray tint, for records that can still be downloaded.
        var downloadIcon = context.resources.getDrawable(R.drawable.icon_download).mutate()
        downloadIcon = DrawableCompat.wrap(downloadIcon)
        DrawableCompat.setTint(
            downloadIcon,
            context.resources.getColor(R.color.gray_btn_bg_pressed_color)
        )
        return downloadIcon
    }

    override fun getItemCount() = myDataset.size

    /**
     * Appends after the current end and notifies only the new range; with 5 items and 3 added,
     * positions 5 to 7 are reported as inserted.
     */
    fun addItem(data: ArrayList<Any>) {
        val start = myDataset.size
        myDataset.addAll(data)
        notifyItemRangeInserted(start, data.size)
    }

    /**
     * Empties the list the adapter shares with its caller and redraws every row, since no range is
     * reported.
     */
    fun clear() {
        myDataset.clear()
        notifyDataSetChanged()
    }
}
