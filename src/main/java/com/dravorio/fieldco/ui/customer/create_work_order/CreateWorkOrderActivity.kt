/*
 * Runs the form screen for creating a work order and turns the view model's LiveData events into
 * dialogs, spinner contents, photo capture and an upload service start. A caller fills the
 * companion fields before starting the screen, and onCreate hands them once to the view model
 * factory. Photo requests go from photoAction to validatePermissions, then to the camera or
 * gallery, and come back through onActivityResult to the view model. Scheduling has two steps: a
 * calendar dialog whose dot days come from getDaysOfWork through dotDays, then a time picker whose
 * result goes to onScheduleTimeSelected.
 */
package com.dravorio.fieldco.ui.customer.create_work_order

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.TimePicker

import androidx.appcompat.app.ActionBar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.Snackbar
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.leinardi.android.speeddial.SpeedDialActionItem
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityCreateWorkOrderBinding
import com.dravorio.fieldco.model.DefectModel
import com.dravorio.fieldco.model.LocationModel
import com.dravorio.fieldco.model.PersonelModel
import com.dravorio.fieldco.model.ProductModel
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.UploadService
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.OnWorkOrderCreate
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.sdfYMD
import com.dravorio.fieldco.utils.showAlert
import com.dravorio.fieldco.utils.showError
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.spans.DotSpan

import java.util.Calendar
import java.util.Date

/**
 * Keeps almost no form state of its own: the view model holds the values, and the activity only
 * owns dialogs and the launching of intents.
 */
class CreateWorkOrderActivity : BaseActivity() {

    private lateinit var viewModel: CreateWorkOrderActivityViewModel

    /**
     * Created in onCreate before any observer can show it, so onDestroy can read it without an
     * initialization check.
     */
    lateinit var dialogLoading: Dialog
    /**
     * Reassigned each time the defect selection event fires, so it always points to the newest
     * dialog.
     */
    lateinit var defectSelectDialog: Dialog
    /**
     * Assigned only when personnelList emits, and read only inside that same observer.
     */
    lateinit var personnelSelectDialog: Dialog

    companion object {
        /**
         * Tells apart the two startActivityForResult calls when onActivityResult runs.
         */
        private const val REQUEST_PICK_FROM_GALLERY = 2
        private const val REQUEST_TAKE_PHOTO = 1

        /**
         * These companion values are shared by every instance and stay set after the screen
         * finishes, so a caller must set them again before each start. Both numbers default to -1.
         */
        var customerNo = -1
        var customerRecNo = -1
        var workOrderType = WorkOrderType.WITH_PRODUCT
        var createListener: OnWorkOrderCreate? = null
        var locationModel: LocationModel? = null
        var productModel: ProductModel? = null
    }

    private lateinit var binding: ActivityCreateWorkOrderBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflates the layout and returns the binding; every later use of binding depends on this
        // running first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_create_work_order)

        // The factory builds a view model only when this activity's store has none, so after a
        // recreation such as rotation the existing view model is returned and the companion fields
        // are not read again.
        viewModel = ViewModelProviders.of(
            this,
            CreateWorkOrderActivityViewModel.Factory(
                application,
                NetworkRepository,
                LoggedInfo(this),
                createListener,
                productModel,
                customerNo,
                customerRecNo,
                workOrderType,
                locationModel
            )
        ).get(CreateWorkOrderActivityViewModel::class.java)
        // Needed so LiveData expressions in the layout update while this activity is started.
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        supportActionBar?.setDisplayShowCustomEnabled(true)
        // Setting displayOptions replaces all flags at once, which is why the home and up flags
        // are turned back on below.
        supportActionBar?.displayOptions = androidx.appcompat.app.ActionBar.DISPLAY_SHOW_CUSTOM
        supportActionBar?.setCustomView(
            layoutInflater.inflate(R.layout.custom_title, null),
            ActionBar.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The title text lives inside the inflated custom view, not in the standard action bar
        // title.
        supportActionBar?.customView?.findViewById<TextView>(R.id.txtTitle)?.text =
            resources.getString(R.string.create_work_order)

        //CREATE LOADING DIALOG
        dialogLoading = processIndicator(resources.getString(R.string.loading), this)

        //VIEWMODEL OBSERVERS
        viewModel.isLoading.observe(this, Observer { loading ->
            if (loading == true) {
                // Any value other than true, including null, hides the loading dialog.
                dialogLoading.show()
            } else {
                dialogLoading.dismiss()
            }

        })

        //ALL SNACKBAR ACTIONS
        viewModel.snackbarText.observe(this, Observer { t ->
            val constraintRoot = binding.activityCreateWorkOrder
            t?.let {
                // Anchored to the root layout so the snackbar shows at the bottom of this form.
                Snackbar.make(
                    constraintRoot, it, Snackbar.LENGTH_SHORT
                ).show()
            }
        })

        //ALL ERROR ACTIONS
        viewModel.errorText.observe(this, Observer { t ->
            t?.let {
                showError(binding.activityCreateWorkOrder, it)
            }
        })

        //ALL ALERT DIALOG ACTIONS
        viewModel.showAlert.observe(this, Observer { t ->
            t?.let {
                // The application context is passed here rather than the activity.
                showAlert(
                    applicationContext,
                    3,
                    resources.getString(R.string.warning),
                    it
                )
            }
        })

        //CANT OPEN FORM CONTROL
        viewModel.openWorkOrder.observe(this, Observer { shouldShow ->
            if (shouldShow == true) {
                // Not cancelable, so the user can leave only through OK, which goes back past this
                // screen without any form step.
                val builder = AlertDialog.Builder(this)
                builder.apply {
                    setCancelable(false)
                    setTitle(resources.getString(R.string.cant_open_work_order_title))
                    setMessage(resources.getString(R.string.cant_open_work_order_content))
                    setNeutralButton(resources.getString(R.string.ok),
                        object : DialogInterface.OnClickListener {
                            override fun onClick(di: DialogInterface?, i: Int) {
                                // Calls the inherited back behaviour directly, because this line
                                // runs inside an anonymous listener.
                                super@CreateWorkOrderActivity.onBackPressed()
                            }
                        })
                }.show()
            }
        })

        //NAVIGATE TO HOME
        viewModel.navigateToHome.observe(this, Observer { shouldNavigate ->
            if (shouldNavigate == true) {
                navigateToHome()
            }
        })

        // A null type does nothing; any other type starts the permission check before the camera
        // or gallery opens.
        viewModel.photoAction.observe(this, Observer { type ->
            if (type != null) validatePermissions(type)
        })

        //SHOW WORK ORDERS DAY DIALOG
        viewModel.showWorkOrderListDialog.observe(this, Observer { workOrderList ->
            workOrderList?.let { serviceList ->
                AlertDialog.Builder(this).create().apply {
                    setTitle(resources.getString(R.string.work_order))
                    val inflater = LayoutInflater.from(this@CreateWorkOrderActivity)
                    val dialogView = inflater.inflate(R.layout.schedule_dialog_view, null)
                    val recyclerSchedule =
                        dialogView.findViewById<RecyclerView>(R.id.recyclerSchedule)
                    val layoutManager = LinearLayoutManager(this@CreateWorkOrderActivity)
                    recyclerSchedule.apply {
                        setHasFixedSize(true)
                        this.layoutManager = layoutManager
                        adapter = ScheduleAdapter(serviceList)
                    }

                    setView(dialogView)
                }.show()
            }
        })

        //PROJECT LIST ADAPTER
        viewModel.projectList.observe(this, Observer { list ->
            list?.let { projectList ->
                val adapter = ArrayAdapter(
                    this,
                    R.layout.spinner_item,
                    projectList
                )
                // Selects the first entry after each new list, so a refreshed list always starts
                // at position 0.
                binding.spnChecklistPoject.adapter = adapter
                binding.spnChecklistPoject.setSelection(0)
            }
        })

        //SERVICE TYPE ADAPTER
        viewModel.serviceTypeList.observe(this, Observer { list ->
            list?.let { serviceList ->
                val adapter = ArrayAdapter(
                    this,
                    R.layout.spinner_item,
                    serviceList
                )
                // No selection is set here, so the spinner shows its default first position.
                binding.spnServiceType.adapter = adapter
            }
        })

        //REGION LIST ADAPTER
        viewModel.regionList.observe(this, Observer { list ->
            list?.let { regionList ->
                val adapter = ArrayAdapter(
                    this,
                    R.layout.spinner_item,
                    regionList
                )
                binding.spnRegion.adapter = adapter
                binding.spnRegion.setSelection(0)
            }
        })

        //SHOW DEFECT SELECTION DIALOG
        viewModel.showDefectSelectionDialog.observe(this, Observer { t ->
            if (t == true) {
                // A new dialog and adapter are built each time the event fires; the old dialog
                // object is dropped, not reused.
                defectSelectDialog = Dialog(this)
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.custom_defect_select, null)
                val manager = LinearLayoutManager(this)
                val recyclerDefect = view.findViewById<RecyclerView>(R.id.recyclerDefect)
                recyclerDefect.setHasFixedSize(true)
                recyclerDefect.layoutManager = manager
                // Takes a snapshot of defectList at opening time, with an empty list if it is
                // still null.
                var defectAdapter = DefectAdapter(
                    viewModel.defectList.value ?: arrayListOf(),
                    viewModel.defectInteractionListener
                )
                recyclerDefect.adapter = defectAdapter

                with(defectSelectDialog) {
                    setContentView(view)
                    show()
                }

                // This button only closes the dialog; it sends nothing to the view model itself.
                view.findViewById<TextView>(R.id.btnSelectDefect).setOnClickListener {
                    defectSelectDialog.dismiss()
                }

                //SEARCH FOR A DEFECT
                view.findViewById<EditText>(R.id.txtDefectSearch)
                    .addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {

                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {

                        }

                        // Each keystroke builds a new adapter from a case-insensitive substring
                        // match on name, read from defectList's current value. Entries with a null
                        // name never match. An empty query matches every named defect, because
                        // contains("") is true; for example "ab" matches "Cable".
                        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            val filteredList = ArrayList<DefectModel>()
                            viewModel.defectList.value?.forEach {
                                it.name?.toLowerCase()?.let { defectName ->
                                    if (defectName.contains(text!!.toString().toLowerCase())) {
                                        filteredList.add(it)
                                    }
                                }
                            }

                            defectAdapter = DefectAdapter(
                                filteredList, viewModel.defectInteractionListener
                            )
                            recyclerDefect.adapter = defectAdapter
                        }
                    })
            }

        })


        //SHOW PERSONNEL SELECTION DIALOG
        viewModel.personnelList.observe(this, Observer { list ->
            list?.let { personnelList ->
                personnelSelectDialog = Dialog(this)
                val inflater = LayoutInflater.from(this)
                val view = inflater.inflate(R.layout.custom_personnel_select, null)
                val manager = LinearLayoutManager(this)
                val recyclerPersonnel = view.findViewById<RecyclerView>(R.id.recyclerPersonnel)
                recyclerPersonnel.setHasFixedSize(true)
                recyclerPersonnel.layoutManager = manager
                var personnelAdapter =
                    PersonnelAdapter(personnelList, viewModel.personnelSelectListener)
                recyclerPersonnel.adapter = personnelAdapter

                // Closes the loading dialog before showing the list, because fetching the list
                // shows the loading dialog first.
                dialogLoading.dismiss()
                with(personnelSelectDialog) {
                    setContentView(view)
                    show()
                }

                view.findViewById<TextView>(R.id.btnSelectPersonnel).setOnClickListener {
                    personnelSelectDialog.dismiss()
                }

                //SEARCH FOR A PERSONNEL
                view.findViewById<EditText>(R.id.txtPersonnelSearch)
                    .addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(p0: Editable?) {

                        }

                        override fun beforeTextChanged(
                            p0: CharSequence?,
                            p1: Int,
                            p2: Int,
                            p3: Int
                        ) {

                        }

                        override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                            val filteredList = ArrayList<PersonelModel>()
                            // Filters the list captured from this emission, not a fresh read of
                            // the LiveData. A null query is treated as empty, so all named entries
                            // match.
                            personnelList.forEach {
                                it.name?.toLowerCase()?.let { personnelNAme ->
                                    if (personnelNAme.contains((text ?: "").toString().toLowerCase())) {
                                        filteredList.add(it)
                                    }
                                }
                            }

                            personnelAdapter = PersonnelAdapter(
                                filteredList, viewModel.personnelSelectListener
                            )
                            recyclerPersonnel.adapter = personnelAdapter
                        }
                    })
            }
        })


        //NAVIGATE BACK
        viewModel.navigateBack.observe(this, Observer { t ->
            if (t == true) {
                // Runs the inherited back behaviour, which normally finishes this screen.
                super.onBackPressed()
            }
        })

        //START UPLOAD SERVICE
        viewModel.startUploadService.observe(this, Observer { recNo ->
            recNo?.let {
                // The file paths are read from the view model when the record number arrives, so
                // files added after this point are not sent. The extra keys come from string
                // resources, so the service must read the same keys.
                val uploadService = Intent(this, UploadService::class.java)
                uploadService.apply {
                    putStringArrayListExtra(
                        resources.getString(R.string.f_files),
                        viewModel.filePaths
                    )
                    putExtra(resources.getString(R.string.f_recno_lowercase), it)
                    putExtra(
                        resources.getString(R.string.f_type),
                        resources.getString(R.string.f_create_work_order)
                    )
                }
                startService(uploadService)
            }
        })

        //SHOW HIDE PROJECT LIST SPINNER
        viewModel.isSpinnerProjectListVisible.observe(this, Observer {
            // GONE also removes the spinner's space from the layout, unlike INVISIBLE.
            binding.spnChecklistPoject.visibility = if (it == true) View.VISIBLE else View.GONE
        })

        //ENABLE OR DISABLE THE CLICKING OF CREATE WORK ORDER BUTTON
        viewModel.isCreateWorkOrderClickable.observe(this, Observer {
            // Null counts as not clickable, so the button stays blocked until the view model posts
            // true.
            binding.btnCreateWorkOrder.isClickable = it == true
        })


        //SHOW FLOATING ACTION BUTTON MENU
        findViewById<SpeedDialView>(R.id.btnAddFile).apply {
            inflate(R.menu.file_add_options)
            // Returning false lets the speed dial close after an action is picked; the view model
            // decides what the action id means.
            setOnActionSelectedListener(object : SpeedDialView.OnActionSelectedListener {
                override fun onActionSelected(actionItem: SpeedDialActionItem): Boolean {
                    viewModel.onFABActionSelected(actionItem.id)
                    return false
                }

            })
        }

        //SHOW WORKING DAYS DIALOG
        viewModel.showScheduleDateSelectionDialog.observe(this, Observer { shouldShow ->
            if (shouldShow == true) {
                // Today's date is split by "-" as year, month and day, so sdfYMD must produce that
                // order. A month part of "03" becomes 3 here and is passed as 2 below.
                val dateFormatter = sdfYMD
                val dateTimeNow = Date()
                val dateStringNow = dateFormatter.format(dateTimeNow)
                val monthNow = dateStringNow.split("-")[1].toInt()
                val yearNow = dateStringNow.split("-")[0].toInt()
                val dayNow = dateStringNow.split("-")[2].toInt()

                val view = View.inflate(this, R.layout.custom_date_picker, null)
                val alertBuilder = AlertDialog.Builder(this)
                val dialog = alertBuilder.create()

                //Setting all parameters of calendar view
                view.findViewById<MaterialCalendarView>(R.id.selectDateView).apply {
                    // Days before today cannot be picked, and weeks start on Monday.
                    state()
                        .edit()
                        .setMinimumDate(CalendarDay.from(yearNow, monthNow - 1, dayNow))
                        .setFirstDayOfWeek(java.util.Calendar.MONDAY)
                        .commit()

                    // Preselects today so the buttons always have a date to read even if the user
                    // picks none.
                    selectedDate = CalendarDay.from(yearNow, monthNow - 1, dayNow)

                    with(viewModel) {
                        // Every dotDays emission adds another decorator to this calendar. The
                        // observer is removed when the dialog is dismissed.
                        dotDays.observe(this@CreateWorkOrderActivity, Observer {
                            it?.let { dates ->
                                addDecorator(EventDecorator(this@CreateWorkOrderActivity.resources.getColor(R.color.calendarDot), dates))
                            }
                        })
                        dialog.setOnDismissListener { dotDays.removeObservers(this@CreateWorkOrderActivity) }
                    }

                    // currentDate is the month on screen. The month string is index + 1 without
                    // zero padding, so index 0 gives "-1-".
                    val currentMonth = currentDate.year.toString() + "-" + (currentDate.month + 1) + "-" + currentDate.day.toString()
                    val cal = Calendar.getInstance()
                    // CalendarDay months are zero-based like java.util.Calendar
                    cal.set(currentDate.year, currentDate.month, 1)
                    // Setting day 1 and asking for the actual maximum gives the length of the
                    // shown month; month index 1 in a non-leap year gives 28.
                    val lastDayOfMonth2 = currentDate.year.toString() + "-" + (currentDate.month + 1) + "-" + cal.getActualMaximum(Calendar.DAY_OF_MONTH).toString()


                    // Loads dots for the first month on screen; later months are loaded by the
                    // listener below.
                    viewModel.getDaysOfWork(currentMonth, lastDayOfMonth2)

                    // Each month change requests that month's range, and the dots come back
                    // through the dotDays observer above.
                    setOnMonthChangedListener { widget, date ->
                        val monthCal = Calendar.getInstance()
                        monthCal.set(date.year, date.month, 1)
                        viewModel.getDaysOfWork(
                            date.year.toString() + "-" + (date.month + 1) + "-" + date.day.toString(),
                            date.year.toString() + "-" + (date.month + 1) + "-" + monthCal.getActualMaximum(Calendar.DAY_OF_MONTH).toString()
                        )
                    }
                }

                view.findViewById<Button>(R.id.btnShowWorkOrders).setOnClickListener {
                    val date = view.findViewById<MaterialCalendarView>(R.id.selectDateView).selectedDate
                    // Hands the selected day to the view model, which answers through
                    // showWorkOrderListDialog.
                    viewModel.onShowWorkOrdersButtonClick(date)
                }

                view.findViewById<Button>(R.id.btnSetDate).setOnClickListener {
                    // The date is built as year-month-day with a 1-based month and no zero
                    // padding.
                    val calendarDate =
                        view.findViewById<MaterialCalendarView>(R.id.selectDateView).selectedDate.let {
                            "${it.year}-${it.month + 1}-${it.day}"
                        }

                    // The date dialog closes before the time picker opens, so going back to change
                    // the date means opening the flow again.
                    dialog.dismiss()
                    //time view
                    val timeView = View.inflate(this, R.layout.custom_time_picker, null)
                    val timeAlertBuilder = AlertDialog.Builder(this)
                    val timeDialog = timeAlertBuilder.create()

                    with(timeView.findViewById<TimePicker>(R.id.selectTimeView)) {
                        // A 24-hour picker, so currentHour is in the range 0 to 23.
                        setIs24HourView(true)

                        timeView.findViewById<Button>(R.id.btnSetTime).setOnClickListener {
                            val success = viewModel.onScheduleTimeSelected(
                                calendarDate,
                                currentHour,
                                currentMinute
                            )
                            // On false the time dialog stays open so the user can pick again; the
                            // view model reports the reason itself.
                            if (success) {
                                timeDialog.dismiss()
                            }
                        }
                    }
                    timeDialog.setView(timeView)
                    timeDialog.show()

                }
                // The view must be set before show for the dialog to use it.
                dialog.setView(view)
                dialog.show()
            }
        })
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)
        return true
    }

    /**
     * CLEAR_TOP finishes every activity above an existing MainActivity in the task, including this
     * one, and brings it to the front.
     */
    private fun navigateToHome() {
        val intent = Intent(this, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                // Up just finishes this screen, while the home menu item goes through the view
                // model and comes back through navigateToHome.
                finish()
                true
            }
            R.id.action_navigate_to_home -> {
                viewModel.navigateToHome()
                true
            }
            else -> {
                super.onOptionsItemSelected(item)
            }
        }

    }


    private fun validatePermissions(type: CreateWorkOrderActivityViewModel.AddPhotoTypes) {

        // Asks for the camera and both storage permissions together, whatever type was requested.
        // onSameThread delivers the callbacks on the calling thread.
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Any type other than FROM_CAMERA opens the gallery picker. The camera opens
                    // only when the camera permission was granted.
                    if (type == CreateWorkOrderActivityViewModel.AddPhotoTypes.FROM_CAMERA) {
                        if (report?.deniedPermissionResponses?.none { it.permissionName == Manifest.permission.CAMERA } == true) launchCamera()
                    } else {
                        // The gallery opens even if some permissions were denied.
                        pickFromGallery()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without showing a rationale, so the system prompt appears again.
                    token!!.continuePermissionRequest()
                }
            }).onSameThread().check()
    }

    private fun launchCamera() {
        // The view model supplies the target URI, so it knows where the camera writes and
        // onTakePhotoResult needs no data argument.
        val imageUri = viewModel.getImageUri()
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        val resInfoList = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // Grants URI read and write access to every activity that can handle the capture intent,
        // so whichever camera app the user picks can write the file.
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)

        // On Lollipop and earlier the flags are also attached to the intent itself.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
        startActivityForResult(intent, REQUEST_TAKE_PHOTO)
    }

    /**
     * ACTION_GET_CONTENT with an image MIME type lets any content provider offering images answer.
     */
    private fun pickFromGallery() {
        val i = Intent()
        i.type = ("image/*")
        i.action = (Intent.ACTION_GET_CONTENT)
        startActivityForResult(i, REQUEST_PICK_FROM_GALLERY)
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed results are ignored, so the view model is told only about successful
        // picks.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_TAKE_PHOTO) {
                viewModel.onTakePhotoResult()
            } else if (requestCode == REQUEST_PICK_FROM_GALLERY) {
                // The URI may be null if the result carries no data, and it is passed on as is.
                val uri = data?.data
                viewModel.onPickPhotoResult(uri)
            }
        }
    }

    override fun onDestroy() {
        // Dismisses the loading dialog while the window still exists, to avoid a leaked window
        // when the activity is destroyed while loading.
        if (dialogLoading.isShowing) dialogLoading.dismiss()
        super.onDestroy()
    }

    /**
     * Inner class, so each decorator holds a reference to this activity. A new instance is added
     * for every dotDays emission.
     */
    inner class EventDecorator(private val color: Int, dates: Collection<CalendarDay>) :
        DayViewDecorator {
        /**
         * Copies the dates into a hash set, so the per-day check is a constant-time lookup.
         */
        private val dates: HashSet<CalendarDay> = HashSet(dates)

        override fun shouldDecorate(day: CalendarDay): Boolean {
            // Called for each visible day, and only days in the set get a dot.
            return dates.contains(day)
        }

        override fun decorate(view: DayViewFacade) {
            // Draws a dot of radius 5 in the given color under the day number.
            view.addSpan(
                DotSpan(
                    5f,
                    color
                )
            )
        }
    }
}
