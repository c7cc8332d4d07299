/*
 * The main screen after login. onCreate checks network and GPS requirements and runtime
 * permissions, builds MainActivityViewModel, and observes its LiveData so that navigation, forced
 * updates, the drawer menu and the shown fragment all follow the view model. NFC foreground
 * dispatch is prepared in onCreate, switched on in onResume and off in onPause, and
 * onFragmentChanged toggles it again depending on whether the schedule fragment is shown. A
 * scanned tag arrives in onNewIntent, and its first record's text is passed to that fragment. The
 * Realm instance opened in onCreate is shared with the view model and closed in onDestroy.
 */
package com.dravorio.fieldco.ui.main

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.nfc.NdefMessage
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.Ndef
import android.nfc.tech.NfcF
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.navigation.NavigationView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.base.BaseActivity
import com.dravorio.fieldco.databinding.ActivityMainBinding
import com.dravorio.fieldco.helper.OfflineHelper
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.AppRater
import com.dravorio.fieldco.services.LocationService
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.ui.login.LoginActivity
import com.dravorio.fieldco.ui.messaging.MessageDetailActivity
import com.dravorio.fieldco.ui.profile.ProfileActivity
import com.dravorio.fieldco.ui.work_order.schedule.ScheduleFragment
import com.dravorio.fieldco.utils.GlideApp
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.checkGpsEnabled
import com.dravorio.fieldco.utils.isNetworkAvailable

import io.realm.Realm

import java.util.Random

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Registered as the drawer's NavigationView listener in onCreate.
 */
class MainActivity : BaseActivity(), NavigationView.OnNavigationItemSelectedListener {

    /**
     * Set by setContentView in onCreate, so any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding : ActivityMainBinding
    /**
     * Null on devices without NFC. Every use goes through ?., so the NFC steps are skipped there.
     */
    private var nfcAdapter: NfcAdapter? = null
    private lateinit var pendingIntent: PendingIntent
    private lateinit var intentFiltersArray: Array<IntentFilter>
    private lateinit var techListsArray : Array<Array<String>>
    lateinit var viewModel : MainActivityViewModel
    /**
     * Mirrors onResume and onPause, so onFragmentChanged enables foreground dispatch only while
     * the activity is in the foreground, as Android requires.
     */
    private var isResumed = false
    /**
     * Holds the last orientation seen. onConfigurationChanged re-adds the fragment only when the
     * new orientation differs from it.
     */
    private var myOrientation = 1
    /**
     * Opened in onCreate, handed to the view model, and closed in onDestroy, so the view model
     * must not use it after that.
     */
    private lateinit var tempRealm: Realm

    /**
     * These static flags outlive any single instance. onCreate and handleNotification reset them
     * after use, so each one is acted on only once.
     */
    companion object{
        @SuppressLint("StaticFieldLeak")
        var notificationIntent: Intent? = null
        var openedFromNotification = false
        var openedFromSignature = false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must be open before the view model factory below receives it.
        tempRealm = Realm.getDefaultInstance()

        myOrientation = resources.configuration.orientation

        // Shows its dialogs without blocking. onCreate keeps running, and the activity closes only
        // when the dialog button is pressed.
        checkAppReqs()

        // The result arrives through a callback. LocationService is started only if no permission
        // is denied.
        validateAppPermission()

        binding = DataBindingUtil.setContentView(this,R.layout.activity_main)

        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        // The factory receives openedFromSignature before the next statement resets it, so these
        // two steps must stay in this order.
        val viewModelFactory = MainActivityViewModel.Factory(application,NetworkRepository,LoggedInfo(this),
            OfflineHelper, openedFromSignature, tempRealm)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(MainActivityViewModel::class.java)

        // A close on the signature screen counts once towards the rate dialog, which needs this
        // activity as its context.
        if (openedFromSignature) { openedFromSignature = false; AppRater.workOrderClosed(this) }

        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        supportActionBar?.setCustomView(this.layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(
            ActionBar.LayoutParams.WRAP_CONTENT,
            ActionBar.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        )

        FirebaseCrashlytics.getInstance()
        // The topic joins the logged domain and user recno with an underscore. For example, "abc"
        // and "12" give "abc_12".
        FirebaseMessaging.getInstance().subscribeToTopic(LoggedInfo(this).getLoggedDomain() + "_" + LoggedInfo(this).getLoggedUserRecno())

        // enable NFC tags scanning
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)

        // SINGLE_TOP delivers the tag intent to this running instance through onNewIntent instead
        // of starting a new one. FLAG_MUTABLE lets the system add the tag extras.
        pendingIntent = PendingIntent.getActivity(
            this, 37196,
            Intent(this, this.javaClass).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE
        )

        val ndef: IntentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        try {
            ndef.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            println("IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED) $e")
        }

        intentFiltersArray = arrayOf(ndef)

        techListsArray = arrayOf(arrayOf(NfcF::class.java.name))

        // END : enable NFC tags scanning ///////////////////////////////////////////
        // clear notifications
        val mNotificationManager = this@MainActivity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, each time the activity is created.
        mNotificationManager.cancelAll()

        // Ties the toolbar button to the drawer. syncState aligns the indicator with the drawer's
        // current state.
        val toggle = ActionBarDrawerToggle(
            this, binding.drawerLayout, findViewById<Toolbar>(R.id.toolbar), R.string.navigation_drawer_open, R.string.navigation_drawer_close
        )

        binding.drawerLayout.addDrawerListener(toggle)

        toggle.syncState()

        // Set after syncState so the custom menu icon replaces the toggle's own icon.
        findViewById<Toolbar>(R.id.toolbar).setNavigationIcon(R.drawable.icon_menu)

        binding.navView.setNavigationItemSelectedListener(this)

        viewModel.navigateToProfile.observe(this,{

            it?.let {
                val intent = Intent(this,ProfileActivity::class.java)
                // The static flag is set before startActivity so ProfileActivity can read it. Null
                // values skip the navigation entirely.
                ProfileActivity.canEditFields = it
                startActivity(intent)
                viewModel.doneNavigatingToProfile()
            }
        })

        viewModel.navigateToLogin.observe(this,{

            // Only an explicit true opens the login screen. False or null does nothing.
            if (it == true) {
                openLoginActivity()
            }
        })

        viewModel.isUpdateRequired.observe(this, {

            if (it == true) {

                // The dialog cannot be cancelled. OK opens the Play Store page, then closes the
                // task after 5000 ms.
                val dlgAlert = AlertDialog.Builder(this)
                dlgAlert.setCancelable(false)
                dlgAlert.setTitle("FieldCo")
                dlgAlert.setMessage(this.resources.getString(R.string.update_required))

                dlgAlert.setNeutralButton(this.resources.getString(R.string.ok)) { _, _ ->
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.packageName)))

                    // launch runs in the coroutine scope this activity gets from BaseActivity.
                    launch {
                        delay(5000)

                        // finishAndRemoveTask exists only from Lollipop on, so older versions just
                        // finish.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            finishAndRemoveTask()
                        else
                            finish()
                    }

                }

                dlgAlert.show()
            }
        })

        viewModel.currentFragment.observe(this, {

            it?.let{

                // Each new fragment replaces the container, the drawer closes, and the NFC
                // dispatch is adjusted to match the new fragment.
                addFragmentToActivity(it)
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                this.onFragmentChanged(it)
            }
        })

        viewModel.menuButtonList.observe(this,{

            it?.let {
                // A new adapter is built on every emission of the list.
                val menuAdapter = MenuItemAdapter(it,this,viewModel.menuButtonListener)
                binding.recyclerMenu.adapter = menuAdapter
            }
        })

        binding.btnNavClose.setOnClickListener {

            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        launch {

            // The header click listener is attached only after 500 ms, so taps before then do
            // nothing.
            delay(500)

            binding.navHeader.setOnClickListener {

                viewModel.onNavHeaderClick()
            }
        }

        // A chat-notification tap stored by SplashActivity opens its conversation.
        if (openedFromNotification) handleNotification()
    }

    private fun openLoginActivity() {

        // CLEAR_TOP removes activities above an existing LoginActivity in the back stack.
        val intent = Intent(this, LoginActivity::class.java).apply { addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)}
        startActivity(intent)
    }

    override fun onBackPressed() {

        // Back first closes an open drawer, and only leaves the activity when the drawer is
        // already closed.
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * No menu is inflated. This callback only fills the drawer header with the user name, domain
     * and picture, and returning true shows an empty menu.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {

        binding.txtUserName.text = viewModel.getUserName()
        binding.txtDomain.text = viewModel.getDomainName()

        getImage()

        return true
    }

    /**
     * For example, (3..5).random() computes nextInt(3) + 3, giving a value from 3 to 5 inclusive.
     */
    fun IntRange.random() =
        Random().nextInt((endInclusive + 1) - start) +  start

    private fun getImage() {

        applicationContext?.let {

            // Both caches are skipped, so the picture is fetched again every time. Any load
            // failure shows user_image instead.
            GlideApp.with(it)
                .load(viewModel.getImageUrl())
                .error(R.drawable.user_image)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .circleCrop()
                .into(binding.navImgUser)
        }
    }

    private fun addFragmentToActivity(fragment : Fragment) {

        val transaction = supportFragmentManager.beginTransaction().replace(R.id.fragmentLayout, fragment)

        // After the state has been saved, commit would throw IllegalStateException.
        // commitAllowingStateLoss avoids that, at the risk of losing the change if the activity is
        // restored.
        if (!supportFragmentManager.isStateSaved)
            transaction.commit()
        else
            transaction.commitAllowingStateLoss()
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {

        // Only closes the drawer. Returning true marks the item as selected.
        binding.drawerLayout.closeDrawer(GravityCompat.START)
        return true
    }

    private fun validateAppPermission() {

        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.CAMERA,
                Manifest.permission.VIBRATE,
                Manifest.permission.BLUETOOTH)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues straight to the system prompt without showing a custom rationale.
                    token?.continuePermissionRequest()
                }

                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // check if all permissions are granted
                    if (report != null && report.deniedPermissionResponses != null && report.deniedPermissionResponses.size > 0) {
                        Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.give_all_permissions),
                            Toast.LENGTH_LONG
                        ).show()

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            finishAndRemoveTask()
                        else
                            finish()
                    } else {

                        try {

                            val i = Intent(applicationContext, LocationService::class.java)
                            this@MainActivity.startService(i)

                        } catch (e: Exception) {
                            // Any exception from starting the service is only printed, so the
                            // activity keeps running without LocationService.
                            println("startService(locService) error: " + e.message)
                        }
                    }
                }
            })
            .onSameThread()
            .check()
    }

    private fun checkAppReqs() {

        // The network dialog appears only when there is no connection and offline mode is
        // disabled.
        if (!isNetworkAvailable(this) && !OfflineHelper.isOfflineEnabled()) {

            val dlgAlert =  AlertDialog.Builder(this)
            dlgAlert.setCancelable(false)
            dlgAlert.setTitle("FieldCo")
            dlgAlert.setMessage(this.resources.getString(R.string.network_connection_required))

            dlgAlert.setNeutralButton(this.resources.getString(R.string.ok)) { _, _ ->

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                    finishAndRemoveTask()
                else
                    finish()
            }

            dlgAlert.show()
        }

        // GPS is checked only when the logged settings require it.
        if (LoggedInfo(this).getGPS()) {

            if (!checkGpsEnabled(this)) {

                val dlgAlert =  AlertDialog.Builder(this)
                dlgAlert.setCancelable(false)
                dlgAlert.setTitle("FieldCo")
                dlgAlert.setMessage(this.resources.getString(R.string.location_service_required))

                dlgAlert.setNeutralButton(this.resources.getString(R.string.ok)) { _, _ ->

                    if (!checkGpsEnabled(this)) {
                        startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            finishAndRemoveTask()
                        else
                            finish()
                    }
                }

                dlgAlert.show()
            }
        }
    }

    fun handleNotification() {

        // The flag and intent are cleared right after the lookup starts, before its callback runs,
        // so a second call does nothing. An intent without conversationId is simply cleared.
        notificationIntent?.let { intent ->

            if (intent.hasExtra("conversationId")) {

                MessagingService().getConversationModel(this,intent.getStringExtra("conversationId"))  {

                    // The callback may run off the main thread, so starting the activity is posted
                    // to the UI thread.
                    this.runOnUiThread(java.lang.Runnable {
                        // The static conversation is set before the start. A null result makes !!
                        // throw.
                        MessageDetailActivity.conversation = it!!

                        val detail = Intent(this, MessageDetailActivity::class.java)
                        startActivity(detail)
                    })
                }

            }
            openedFromNotification = false
            notificationIntent = null
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {

        // The current fragment is re-added only when the orientation actually changed.
        if (myOrientation != newConfig.orientation) {

            viewModel.currentFragment.value?.let {
                this.addFragmentToActivity(it)
            }

            myOrientation = newConfig.orientation
        }

        super.onConfigurationChanged(newConfig)
    }

    private fun onFragmentChanged(fragment : Fragment) {

        try {

            // The fragment is kept in the view model only while "schedule" is selected and the
            // fragment is a ScheduleFragment. Any other case clears it and stops the dispatch.
            if (viewModel.selectedItem == "schedule" && fragment is ScheduleFragment) {

                viewModel.scheduleFragment = fragment

                if (isResumed)
                    nfcAdapter?.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, techListsArray )

            } else {
                viewModel.scheduleFragment = null
                nfcAdapter?.disableForegroundDispatch(this)
            }

        } catch (e: Exception) { }

    }

    public override fun onPause() {
        super.onPause()

        isResumed = false

        // Foreground dispatch has to be turned off before the activity leaves the foreground.
        nfcAdapter?.disableForegroundDispatch(this)

    }

    public override fun onResume() {
        super.onResume()

        isResumed = true

        // turn on ACTION_NDEF_DISCOVERED intent filter in onNewIntent()
        // foreground dispatch created in onCreate(), adapter and pending Intent
        nfcAdapter?.enableForegroundDispatch(this, pendingIntent, intentFiltersArray, techListsArray )

    }

    // NFC tag scanned here
    public override fun onNewIntent(intent: Intent) {

        // For the "ats" domain the intent is passed on without reading the tag.
        if (viewModel.domain.value == "ats") {

            super.onNewIntent(intent)

        } else {

            val tag = intent.getParcelableExtra<Tag>(NfcAdapter.EXTRA_TAG)
            var ndef: Ndef? = null

            try {

                // Ndef.get returns null for tags that are not NDEF, so the !! below throws and the
                // user sees the toast.
                ndef = Ndef.get(tag)

                ndef!!.connect()

                val parcelables = intent.getParcelableArrayExtra(NfcAdapter.EXTRA_NDEF_MESSAGES)

                var serialNo : String

                // Decodes the payload of the first record of the first message as UTF-8. A missing
                // array or record throws into the same toast.
                serialNo = String((parcelables[0] as NdefMessage).records[0].payload, Charsets.UTF_8)

                serialNo = serialNo.replace("\u0002","")
                serialNo = serialNo.trim()

                if (serialNo.length >= 2) {
                    serialNo = serialNo.substring(2)
                }

                launch {

                    // Does nothing when no schedule fragment is stored.
                    viewModel.scheduleFragment?.startOrCreate(serialNo)

                }

            } catch (e: Exception) {
                Toast.makeText(applicationContext, "Cannot Read From Tag.", Toast.LENGTH_LONG).show()
            } finally {
                // Closing always happens, and any error from it is ignored.
                try { ndef?.close() } catch (e: Exception) { }
            }

            super.onNewIntent(intent)
        }
    }

    override fun onDestroy() {

        // Closes the Realm shared with the view model before the base class tears down.
        tempRealm.close()

        super.onDestroy()
    }
}
