/*
 * Shows a RecyclerView list that mixes section headers and service cards: each
 * ServiceAndHeaderModel row holds a header or a service, and a non-null service decides its view
 * type. ListAdapter diffs each submitted list with the callback in the companion, so only rows
 * whose compared fields changed are rebound. onCreateViewHolder builds a HeaderViewHolder or
 * ServiceViewHolder by type, and onBindViewHolder gives each holder its model plus the click
 * listener, offline helper and status listener from the constructor. The service card shows the
 * status color, download state, time, customer and product text, and forwards card and download
 * taps to those listeners.
 */
package com.dravorio.fieldco.ui.work_order.subschedule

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
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.databinding.ServiceCellBinding
import com.dravorio.fieldco.databinding.ServiceHeaderCellBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.model.ServiceHeaderModel
import com.dravorio.fieldco.model.ServiceModel
import com.dravorio.fieldco.utils.OnWorkOrderStatusUpdate
import com.dravorio.fieldco.utils.sdfFull
import java.util.Date

class ServiceListAdapter(private val clickListener: ServiceClickListener
                         , private val offlineHelper: OfflineHelper, private val statusUpdateListener: OnWorkOrderStatusUpdate) :
    ListAdapter<ServiceAndHeaderModel, RecyclerView.ViewHolder>(ServiceHeaderDiffCallback) {

    /**
     * Numeric view type ids, returned by getItemViewType and matched in onCreateViewHolder.
     */
    private enum class Type(val value: Int) {
        HEADER(0), SERVICE(1)
    }

    override fun getItemViewType(position: Int): Int {
        // A row counts as a service whenever its service is non-null, even if it also has a
        // header, and only rows with no service are headers.
        return if (this.getItem(position).service != null) Type.SERVICE.value
            else Type.HEADER.value
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when(viewType) {
            Type.SERVICE.value -> ServiceViewHolder.from(parent)
            Type.HEADER.value -> HeaderViewHolder.from(parent)
            else ->  throw IllegalArgumentException("Unknown view type $viewType")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        // Uses the same type rule as getItemViewType, so each cast matches the holder created for
        // that type; a row with neither a service nor a header throws on the header !! here.
        if (getItemViewType(position) == Type.HEADER.value) {
            (holder as HeaderViewHolder).bind(item.header!!)
        } else {
            val serviceHolder = (holder as ServiceViewHolder)
            serviceHolder.bind(item.service!!,clickListener,offlineHelper, statusUpdateListener)
        }


    }





    companion object {
        val serviceHeaderDiffCallback
            get() = ServiceHeaderDiffCallback

        private val ServiceHeaderDiffCallback = object : DiffUtil.ItemCallback<ServiceAndHeaderModel>() {
            override fun areItemsTheSame(oldItem: ServiceAndHeaderModel, newItem: ServiceAndHeaderModel) : Boolean {
                // Rows with no service compare null recno to null recno, so two header rows are
                // the same item only when their headers are equal; service rows match by recno
                // when their headers are equal.
                return (oldItem.service?.recno == newItem.service?.recno
                        && oldItem.header == newItem.header)
            }
            override fun areContentsTheSame(oldItem: ServiceAndHeaderModel, newItem: ServiceAndHeaderModel): Boolean {
                // Only these six fields are compared, so a change to any other field, such as
                // customer name or time, does not rebind a row that DiffUtil already treats as the
                // same item.
                return (oldItem.header?.title == newItem.header?.title
                        && oldItem.service?.recno == newItem.service?.recno
                        && oldItem.service?.serviceStatusNo == newItem.service?.serviceStatusNo
                        && oldItem.service?.isDownloaded == newItem.service?.isDownloaded
                        && oldItem.service?.isDownloading == newItem.service?.isDownloading
                        && oldItem.service?.isHistoryModel == newItem.service?.isHistoryModel)
            }
        }
    }

    class ServiceViewHolder private constructor(val binding: ServiceCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(serviceModel: ServiceModel, clickListener: ServiceClickListener, offlineHelper: OfflineHelper, statusUpdateListener: OnWorkOrderStatusUpdate) {
            val context = binding.root.context
            // This fallback color applies when the service has no color string; Color.parseColor
            // throws on a non-empty string it can't parse.
            var color: Int = context.resources.getColor(R.color.calendarDot)
            if(!serviceModel.color.isNullOrEmpty())
                color = Color.parseColor(serviceModel.color)



            binding.dividerStatus.setBackgroundColor(color)
            // The stroke and fill use the same color, so the status icon draws as a solid oval.
            val icon: GradientDrawable = GradientDrawable()
            icon.shape = GradientDrawable.OVAL
            icon.setStroke(2, color)
            icon.setColor(color)

            binding.iconStatus.background = icon
            // Resets the button to the untinted icon first, because a recycled holder may still
            // carry the tinted drawable of an earlier row and some branches below don't replace
            // it.
            binding.btnDownload.background = context.resources.getDrawable(R.drawable.icon_download)
            //offline sync
            if(serviceModel.serviceStatusNo.toInt() != 6) {
                // The download controls appear only when the status number is not 6 and offline
                // mode is enabled. In every other case the button and progress bar are hidden and
                // the card is white.
                if (offlineHelper.isOfflineEnabled()) {
                    // While a download runs, the spinner takes the place of the button.
                    if(serviceModel.isDownloading) {
                        binding.btnDownload.visibility = View.GONE
                        binding.progressBar.visibility = View.VISIBLE
                    } else {
                        // A service that is already available offline gets the background-colored
                        // card and the green icon, and a tap calls downloadAction with false.
                        // Otherwise a tap passes true, so the flag tells the listener which case
                        // it is.
                        if(offlineHelper.availableOffline(serviceModel)) {

                            binding.myCardView.setBackgroundColor(context.resources.getColor(R.color.background))
                            binding.btnDownload.visibility = View.VISIBLE
                            binding.progressBar.visibility = View.GONE
                            binding.btnDownload.background = getDownloadedDrawable()


                            binding.btnDownload.setOnClickListener {
                                // Shows the spinner as soon as the button is tapped, before the
                                // listener reports back. The next bind redraws the state from
                                // isDownloading and availableOffline.
                                binding.btnDownload.visibility = View.GONE
                                binding.progressBar.visibility = View.VISIBLE
                                statusUpdateListener.downloadAction(serviceModel, position, false)
                            }

                        } else {
                            binding.myCardView.setBackgroundColor(context.resources.getColor(R.color.white))
                            binding.btnDownload.visibility = View.VISIBLE
                            binding.btnDownload.background = getDownloadDrawable()
                            binding.progressBar.visibility = View.GONE

                            binding.btnDownload.setOnClickListener {
                                binding.btnDownload.visibility = View.GONE
                                binding.progressBar.visibility = View.VISIBLE
                                statusUpdateListener.downloadAction(serviceModel, position, true)
                            }
                        }

                    }

                } else {
                    //for offmode
                    binding.myCardView.setBackgroundColor(context.resources.getColor(R.color.white))
                    binding.btnDownload.visibility = View.GONE
                    binding.progressBar.visibility = View.GONE
                }
            } else {
                //for offmode
                binding.myCardView.setBackgroundColor(context.resources.getColor(R.color.white))
                binding.btnDownload.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }


            binding.txtStatus.text = serviceModel.serviceStatus


            // serviceStartAndScheduleDate must be a non-null string of epoch milliseconds; null
            // throws at !! and a non-numeric string throws in toLong.
            val time = serviceModel.serviceStartAndScheduleDate!!.toLong()
            // For a time that is not today the cell shows a relative span at minute resolution, so
            // a time three hours ago reads like "3 hours ago".
            val timeText = DateUtils.getRelativeTimeSpanString(
                time,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS
            )
            // For today's items the text is the second space-separated token of sdfFull's output.
            // It comes from scheduledDate when that is set and from serviceStartTime otherwise,
            // and the index throws if the formatted text has no space.
            if(DateUtils.isToday(time) && !serviceModel.scheduledDate.isNullOrEmpty()) {
                val date = Date(serviceModel.scheduledDate!!.toLong())
                val text = sdfFull.format(date).split(" ")[1]
                binding.txtTime.text = text
            } else if(DateUtils.isToday(time) && serviceModel.scheduledDate.isNullOrEmpty()) {
                // serviceStartTime must then be non-null and numeric.
                val date = Date(serviceModel.serviceStartTime!!.toLong())
                val text = sdfFull.format(date).split(" ")[1]
                binding.txtTime.text = text
            } else
                binding.txtTime.text = timeText


            binding.txtServiceType.text = serviceModel.serviceTypeName

            // The customer line shows unless source equals the literal "MUSTERI". When it is
            // hidden, the product line's top margin drops to zero so that line moves up into the
            // space.
            if (serviceModel.source.isNullOrEmpty() || serviceModel.source != "MUSTERI"){
                binding.txtDetail.visibility = View.VISIBLE
                (binding.txtProductDeviceName.layoutParams as ViewGroup.MarginLayoutParams)
                    .setMargins(0, context.resources.getDimensionPixelSize(R.dimen.service_cell_line_margin), 0, 0)
                if (!serviceModel.customerName.isNullOrEmpty() && !serviceModel.customerAddress.isNullOrEmpty()) {
                    // Example: the name "Ada" and the address "Main St" give "Ada - Main St", with
                    // characters 0 to 3 in bold.
                    val mainText = serviceModel.customerName + " - " + serviceModel.customerAddress
                    val spanBoldText = SpannableStringBuilder(mainText)
                    spanBoldText.setSpan(
                        StyleSpan(Typeface.BOLD),
                        0,
                        if (serviceModel.customerName.isNullOrEmpty()) 0 else serviceModel.customerName!!.length,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    binding.txtDetail.text = spanBoldText
                } else if (!serviceModel.customerName.isNullOrEmpty()) {
                    val spanBoldText = SpannableStringBuilder(serviceModel.customerName)
                    spanBoldText.setSpan(StyleSpan(Typeface.BOLD), 0, serviceModel.customerName!!.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                    binding.txtDetail.text = spanBoldText
                } else if (!serviceModel.customerAddress.isNullOrEmpty()) {
                    // An address alone is shown without bold. With neither value the text is
                    // cleared, so a recycled cell keeps no old customer.
                    binding.txtDetail.text = serviceModel.customerAddress
                } else binding.txtDetail.text = ""
            }else{
                binding.txtDetail.visibility = View.GONE
                val params = binding.txtProductDeviceName.layoutParams as ViewGroup.MarginLayoutParams
                params.setMargins(0,0,0,0)
            }


            binding.txtRecno.text = serviceModel.recno.toString()

            // Joins the model name and the serial, so "X100" and "SN5" give "X100 - SN5". With one
            // of them missing only the other shows, and with both missing the text is empty.
            val text = if (
                serviceModel.productModelName.isNullOrEmpty() && serviceModel.productSerialNo.isNullOrEmpty()) ""
            else if (!serviceModel.productModelName.isNullOrEmpty() && serviceModel.productSerialNo.isNullOrEmpty()) {
                serviceModel.productModelName!!
            } else if (serviceModel.productModelName.isNullOrEmpty() && !serviceModel.productSerialNo.isNullOrEmpty()) {
                serviceModel.productSerialNo!!
            } else if (!serviceModel.productModelName.isNullOrEmpty() && !serviceModel.productSerialNo.isNullOrEmpty()){
                serviceModel.productModelName + " - " + serviceModel.productSerialNo
            }
            else ""
            binding.txtProductDeviceName.text = text

            // A tap on the card passes the bound model to clickListener.
            binding.myCardView.setOnClickListener {
                clickListener.onClick(serviceModel)
            }


            // Applies pending data binding changes now, so the row is correct before it is drawn.
            binding.executePendingBindings()

        }

        private fun getDownloadedDrawable(): Drawable {
            val context = binding.root.context
            // mutate gives this drawable its own state, so the tint doesn't reach other views that
            // load the same resource.
            val downloadedImg = context.resources.getDrawable(R.drawable.icon_download).mutate()
            val tinted = DrawableCompat.wrap(downloadedImg)
            DrawableCompat.setTint(tinted, context.resources.getColor(R.color.main_green_color))
            return tinted
        }

        private fun getDownloadDrawable(): Drawable {
            val context = binding.root.context
            // Same steps as getDownloadedDrawable but with a gray tint, used for services not yet
            // available offline.
            val downloadImg = context.resources.getDrawable(R.drawable.icon_download).mutate()
            val tinted = DrawableCompat.wrap(downloadImg)
            DrawableCompat.setTint(tinted, context.resources.getColor(R.color.gray_btn_bg_pressed_color))
            return tinted
        }


        companion object {
            fun from(parent: ViewGroup): ServiceViewHolder {
                val layoutInfater = LayoutInflater.from(parent.context)
                // Inflates without attaching to the parent, because RecyclerView attaches the item
                // view itself.
                val binding = ServiceCellBinding.inflate(layoutInfater, parent, false)
                return ServiceViewHolder(binding)
            }
        }
    }

    class HeaderViewHolder private constructor(val binding: ServiceHeaderCellBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ServiceHeaderModel) {
            // The layout's binding expressions fill the header from this model.
            binding.header = item
            binding.executePendingBindings()
        }

        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val layoutInfater = LayoutInflater.from(parent.context)
                val binding = ServiceHeaderCellBinding.inflate(layoutInfater, parent, false)
                return HeaderViewHolder(binding)
            }
        }
    }
}
