/*
 * Shows one conversation as a chat screen and lets the user send text, photos, videos, gallery
 * images and any file into it. The conversation comes from the static companion field, which must
 * be set before the screen starts. onCreate builds the list adapter, the input and the web viewer;
 * loadData then fetches the existing messages in the background and, once they arrive,
 * registerObserver attaches a live snapshot listener. The shared messageIds set keeps the initial
 * fetch, pull-to-refresh and live updates from showing a message twice. Attachments go through a
 * chooser dialog, a permission check, an external activity and onActivityResult, and are then
 * uploaded to cloud storage and sent as image or file messages.
 */
package com.dravorio.fieldco.ui.messaging

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.storage.FirebaseStorage
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.MessageFileModel
import com.dravorio.fieldco.model.MessageImageModel
import com.dravorio.fieldco.model.MessageModel
import com.dravorio.fieldco.model.MessageType
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.services.messaging.getCurrentUser
import com.dravorio.fieldco.ui.messaging.holders.IncomingFileMessageViewHolder
import com.dravorio.fieldco.ui.messaging.holders.IncomingImageMessageViewHolder
import com.dravorio.fieldco.ui.messaging.holders.IncomingTextMessageViewHolder
import com.dravorio.fieldco.ui.messaging.holders.OutgoingFileMessageViewHolder
import com.dravorio.fieldco.ui.messaging.holders.OutgoingImageMessageViewHolder
import com.dravorio.fieldco.ui.messaging.holders.OutgoingTextMessageViewHolder
import com.dravorio.fieldco.ui.work_order.note.CaptureVideo
import com.dravorio.fieldco.utils.FileUtils
import com.dravorio.fieldco.utils.ImageUtils
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.compressImage
import com.dravorio.fieldco.utils.decode
import com.dravorio.fieldco.utils.deleteCapturedImageFile
import com.dravorio.fieldco.utils.fileTime
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showAlert
import com.fentalin.android.services.MessagingFileService
import com.stfalcon.chatkit.commons.ImageLoader
import com.stfalcon.chatkit.messages.MessageHolders
import com.stfalcon.chatkit.messages.MessageInput
import com.stfalcon.chatkit.messages.MessagesList
import com.stfalcon.chatkit.messages.MessagesListAdapter
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.URLEncoder
import java.util.Date

class MessageDetailActivity : AppCompatActivity(), MessageHolders.ContentChecker<MessageModel>,
    MessageInput.AttachmentsListener, MessageInput.InputListener,
    DialogInterface.OnClickListener {

    companion object {
        /**
         * Static holder for the conversation to display. Callers must set it before starting this
         * screen, because loadData, onSubmit and the uploads dereference it with !! and throw if
         * it is null. Being static, it keeps its value after the screen closes.
         */
        var conversation: ConversationModel? = null
    }

    lateinit var messageAdapter: MessagesListAdapter<MessageModel>
    lateinit var swipeRefreshLayout: SwipeRefreshLayout

    val messagingService = MessagingService()
    private val messagingFileService = MessagingFileService()

    /**
     * Ids of messages already placed in the adapter by loadData or pull-to-refresh. The snapshot
     * listener checks this set so it does not add those messages a second time.
     */
    val messageIds = mutableSetOf<String>()
    private val storageRef = FirebaseStorage.getInstance().reference
    private lateinit var loadingDialog: Dialog
    /**
     * Absolute path of the temporary JPEG that createImageFile makes for the camera.
     * onActivityResult reads it back to compress and upload the photo.
     */
    private var currentPhotoPath: String? = null

    private lateinit var messagesList: MessagesList
    private lateinit var imageLoader: ImageLoader
    private lateinit var inputView: MessageInput
    /**
     * Query returned by the initial fetch. registerObserver listens on it, and onDestroy removes
     * the registration held in listener.
     */
    private var messageQuery: Query? = null
    private var listener: ListenerRegistration? = null
    private lateinit var webView: WebView
    private lateinit var webViewProgress: ProgressBar


    /**
     * Attachment choices and their label resources. The chooser dialog lists them in its own
     * order, not in declaration order, so onClick maps by dialog position.
     */
    enum class AttachmentType(val descriptionId: Int) {
        CAPTURE_PHOTO(R.string.attachment_capture_photo),
        CAPTURE_VIDEO(R.string.attachment_capture_video),
        GALLERY(R.string.attachment_gallery),
        FILE(R.string.attachment_file)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_message_detail)

        //region configure custom action bar
        supportActionBar?.setDisplayShowCustomEnabled(true)
        supportActionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)

        val mCustomView = layoutInflater.inflate(R.layout.custom_title, null)
        val mTitleTextView =
            mCustomView.findViewById(R.id.txtTitle) as TextView?

        supportActionBar?.setCustomView(
            mCustomView, ActionBar.LayoutParams(
                ActionBar.LayoutParams.WRAP_CONTENT,
                ActionBar.LayoutParams.MATCH_PARENT,
                Gravity.CENTER
            )
        )

        if (supportActionBar != null) {
            supportActionBar?.setDisplayShowHomeEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        // When no conversation is set this assigns null, which leaves the title blank.
        mTitleTextView?.text = conversation?.title

        //endregion

        messagesList = findViewById(R.id.messagesList)

        // Loads each image URL that ChatKit binds with Glide. A null image view throws at the !!.
        imageLoader = object : ImageLoader {
            override fun loadImage(imageView: ImageView?, url: String?, payload: Any?) {
                Glide.with(imageView!!)
                    .load(url)
                    .into(imageView)
            }
        }

        // Must run after imageLoader is assigned, because the adapter is built with it, and before
        // any fetch callback uses messageAdapter.
        initAdapter()

        inputView = findViewById(R.id.input)
        inputView.setInputListener(this)
        inputView.setAttachmentsListener(this)

        swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout)
        // Pull-to-refresh fetches the conversation's messages again and appends them to the end of
        // the adapter, which in ChatKit's reversed list holds the oldest messages. Their ids are
        // recorded so the live listener skips them.
        swipeRefreshLayout.setOnRefreshListener {
            messagingService.getConversationMessages(
                this@MessageDetailActivity,
                conversation!!
            ) {
                messageAdapter.addToEnd(it, false)

                it.forEach { messageIds.add(it.id) }

                swipeRefreshLayout.isRefreshing = false
            }
        }


        // Shared spinner for the initial fetch and for each upload. Every upload shows it, and the
        // upload callback dismisses it.
        loadingDialog = processIndicator("", this)

        webView = findViewById(R.id.webView)
        webViewProgress = findViewById(R.id.webViewProgress)
        initWebview()

        // loadData runs on a background coroutine, so it posts the dialog show to the UI thread
        // itself.
        GlobalScope.launch {
            loadData()
        }
    }


    fun loadData() {
        runOnUiThread {
            loadingDialog.show()
        }

        // The callback dismisses the spinner, appends the messages and records their ids. It then
        // clears this user's unread count and only after that attaches the live listener, so the
        // listener's id check already knows the fetched messages.
        messageQuery = messagingService.getConversationMessages(
            this@MessageDetailActivity,
            conversation!!
        ) {
            loadingDialog.dismiss()
            messageAdapter.addToEnd(it, false)
            it.forEach { messageIds.add(it.id) }

            messagingService.clearUnreadCounts(this, conversation!!.uid!!)

            registerObserver()
        }
    }

    fun registerObserver() {
        // Firestore's first snapshot reports every matching document as ADDED, so the messageIds
        // check keeps already fetched messages from appearing twice. New messages get their text
        // decoded and go to the start of the list with a scroll. Unread counts are cleared for
        // every ADDED change, new or not. Modified and removed changes are ignored, and listener
        // errors are dropped.
        listener = messageQuery?.addSnapshotListener { snapshot, _ ->
            if (snapshot != null) {
                snapshot.documentChanges?.forEach { dc ->
                    val item = dc.document.toObject(MessageModel::class.java)
                    if (dc.type == DocumentChange.Type.ADDED) {
                        if (!messageIds.contains(item.id)) {
                            item.text = item.text?.decode()
                            messageAdapter.addToStart(item, true)
                        }

                        messagingService.clearUnreadCounts(this, conversation!!.uid!!)
                    }
                }
            }

        }
    }

    fun initAdapter() {

        // Text and image messages use ChatKit's built-in holders. File messages use custom content
        // type 1, which this activity selects through hasContentFor.
        val holders = MessageHolders()
            .setIncomingTextConfig(
                IncomingTextMessageViewHolder::class.java, R.layout.incoming_text_message
            )
            .setOutcomingTextConfig(
                OutgoingTextMessageViewHolder::class.java, R.layout.outgoing_text_message
            )
            .setIncomingImageConfig(
                IncomingImageMessageViewHolder::class.java, R.layout.incoming_image_message
            )
            .setOutcomingImageConfig(
                OutgoingImageMessageViewHolder::class.java, R.layout.outgoing_image_message
            )
            .registerContentType(
                1,
                IncomingFileMessageViewHolder::class.java, R.layout.incoming_file_message,
                OutgoingFileMessageViewHolder::class.java, R.layout.outgoing_file_message,
                this as MessageHolders.ContentChecker<*>?
            )


        val currentUser = getCurrentUser(this)

        // ChatKit treats a message as outgoing when its sender id equals currentUser.id, and that
        // picks the Outgoing holders.
        messageAdapter = MessagesListAdapter<MessageModel>(
            currentUser.id,
            holders,
            imageLoader
        )

        // On long press, only the user's own messages, matched by uid, offer deletion.
        messageAdapter.setOnMessageLongClickListener { message: MessageModel ->
            if (message.user.uid == currentUser.uid) showDeleteMessageDialog(message)
        }

        // Only FILE and IMAGE messages yield a URL. Text messages, and URLs that are not http or
        // https, do nothing. The viewer overlay is made visible before the page loads.
        messageAdapter.setOnMessageClickListener { message: MessageModel ->
            var url: String? = null

            if (message.messageType == MessageType.FILE.toString()) {
                url = message.file?.fileUrl
            } else if (message.messageType == MessageType.IMAGE.toString()) {
                url = message.image?.imageUrl
            }

            if (!url.isNullOrEmpty() && isWebUrl(url)) {
                webViewProgress.visibility = View.VISIBLE

                val viewer = findViewById<RelativeLayout>(R.id.viewer)

                viewer.visibility = View.VISIBLE
                val fileName = message.file?.fileName

                if (!fileName.isNullOrEmpty()) {
                    // Takes the text after the last dot as the extension. For "report.PDF" the dot
                    // is at index 6, so the type is "PDF", which matches as "pdf". A name with no
                    // dot gives index 0 and so the whole name. Image messages carry no file, so
                    // their URL loads unchanged.
                    val index = fileName.lastIndexOf(".") + 1
                    val type = fileName.substring(index)
                    if (type.toLowerCase() == "pdf" || type.toLowerCase() == "doc" || type.toLowerCase() == "docx" || type.toLowerCase() == "xls")
                        // PDF, Word and xls files are shown through an embedded online document
                        // viewer, with the original URL passed URL-encoded as a query parameter.
                        url =
                            ("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(
                                url,
                                "UTF-8"
                            ))
                }


                webViewProgress.visibility = View.VISIBLE
                webView.loadUrl(url)
            }
        }

        messagesList.setAdapter(messageAdapter)
    }

    fun showDeleteMessageDialog(message: MessageModel) {
        val alertDialog = AlertDialog.Builder(this)

        alertDialog.setTitle(resources.getString(R.string.want_to_delete_message))

        alertDialog.setPositiveButton(
            resources.getString(R.string.yes)
        ) { _, _ ->

            messagingService.deleteMessage(this, message) {
                messageAdapter.delete(it)
            }

        }


        alertDialog.setNegativeButton(
            resources.getString(R.string.no)
        ) { _, _ ->

        }

        alertDialog.show()
    }


    /**
     * Decides ChatKit's custom content type 1, used for file messages. It returns true for any
     * message whose type is not TEXT, and also for a null message, since null differs from the
     * TEXT string.
     */
    override fun hasContentFor(message: MessageModel?, type: Byte): Boolean {
        return message?.messageType != MessageType.TEXT.toString()
    }

    override fun onAddAttachments() {

        // Dialog positions are 0 video, 1 photo, 2 gallery and 3 file; onClick must follow this
        // order.
        val items = arrayOf<CharSequence>(
            getString(AttachmentType.CAPTURE_VIDEO.descriptionId),
            getString(AttachmentType.CAPTURE_PHOTO.descriptionId),
            getString(AttachmentType.GALLERY.descriptionId),
            getString(AttachmentType.FILE.descriptionId)
        )

        AlertDialog.Builder(this)
            .setItems(items, this)
            .show()
    }

    /**
     * Sends the raw text without adding anything to the adapter, so the message shows up through
     * the snapshot listener. Returning true lets ChatKit clear the input field.
     */
    override fun onSubmit(input: CharSequence?): Boolean {
        messagingService.sendTextMessage(
            this,
            input.toString(),
            conversation!!.uid!!
        ) {}

        return true
    }


    /**
     * which is the position in the chooser list built by onAddAttachments.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> validatePermissions(AttachmentType.CAPTURE_VIDEO)
            1 -> validatePermissions(AttachmentType.CAPTURE_PHOTO)
            2 -> validatePermissions(AttachmentType.GALLERY)
            3 -> validatePermissions(AttachmentType.FILE)
        }
    }

    /**
     * The same four permissions are requested for every attachment type. When Dexter finishes, the
     * chosen action runs whatever the report contains. A rationale request simply continues
     * without showing anything.
     */
    private fun validatePermissions(type: AttachmentType) {
        Dexter.withActivity(this)
            .withPermissions(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    when (type) {
                        AttachmentType.CAPTURE_VIDEO -> launchCaptureVideo()
                        AttachmentType.CAPTURE_PHOTO -> launchCamera()
                        AttachmentType.GALLERY -> pickFromGallery()
                        AttachmentType.FILE -> pickFile()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    token!!.continuePermissionRequest()
                }
            }).onSameThread().check()


    }

    fun pickFile() {
        // Lets the user open a document of any type from the system picker; the result comes back
        // under RequestCode.FILE.
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.type = "*/*"

        startActivityForResult(intent, RequestCode.FILE.code)
    }

    private fun launchCaptureVideo() {
        this.startActivityForResult(
            Intent(this@MessageDetailActivity, CaptureVideo::class.java),
            RequestCode.CAPTURE_VIDEO.code
        )
    }

    /**
     * The camera app writes the full-size photo into a FileProvider URI that points at the temp
     * file from createImageFile, which also records currentPhotoPath.
     */
    private fun launchCamera() {

        // create a file to save the image
        val file = createImageFile()

        val photoURI = FileProvider.getUriForFile(
            this, resources.getString(R.string.file_provider_string), file
        )


        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        // let every camera app write to the output uri
        val resInfoList =
            this.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        for (resolveInfo in resInfoList) {
            val packageName = resolveInfo.activityInfo.packageName
            this.grantUriPermission(
                packageName,
                photoURI,
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
        // On Lollipop and older, the grant flags are also set on the intent itself, in addition to
        // the per-package grants above.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            intent.addFlags(
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
            )
        }

        startActivityForResult(intent, RequestCode.CAPTURE_PHOTO.code)

    }

    private fun pickFromGallery() {
        val intent = Intent()

        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT

        //We will get an image from gallery later.
        startActivityForResult(intent, RequestCode.GALLERY.code)
    }

    /**
     * Creates a temp JPEG in the app's external pictures folder. createTempFile appends its own
     * unique part after the "temp_" and timestamp prefix, so two calls do not clash. If
     * getExternalFilesDir returns null, createTempFile falls back to the default temp directory.
     */
    fun createImageFile(): File {
        // Create an image file name
        val timeStamp: String = fileTime.format(Date())

        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)

        return File.createTempFile(
            "temp_${timeStamp}",
            ".jpg",
            storageDir
        ).apply {
            // kept for compressing the photo once it has been taken
            currentPhotoPath = absolutePath
        }
    }


    /**
     * Only successful results are handled; cancelled picks and captures are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                RequestCode.CAPTURE_PHOTO.code -> {
                    // Relies on currentPhotoPath, which createImageFile set before the camera
                    // launched.
                    val file = File(currentPhotoPath)
                    // The compressed copy goes into the same pictures folder and is uploaded as an
                    // image message.
                    val imagePath = compressImage(
                        file, getExternalFilesDir(Environment.DIRECTORY_PICTURES)!!.absolutePath.toString(), this
                    )

                    uploadFile(Uri.fromFile(imagePath), true)
                }

                RequestCode.CAPTURE_VIDEO.code -> {
                    // The video screen returns the local file path in an extra. The video is sent
                    // as a file message, and the callback deletes the local file. uploadFile calls
                    // that callback only after a successful upload.
                    val videoPath = data!!.getStringExtra(resources.getString(R.string.f_video_path))

                    uploadFile(Uri.fromFile(File(videoPath)), callback = {
                        GlobalScope.launch {
                            deleteCapturedImageFile(videoPath!!)
                        }
                    })
                }

                RequestCode.GALLERY.code -> {
                    val saveUri = data?.data

                    try {
                        // The sampled and rotated bitmap is re-encoded as JPEG at quality 60 and
                        // uploaded from memory. Read failures are printed, and nothing is sent.
                        val bitmap =
                            ImageUtils.handleSamplingAndRotationBitmap(this, saveUri)

                        val stream = ByteArrayOutputStream()
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, stream)
                        val byteArray: ByteArray = stream.toByteArray()

                        uploadImage(byteArray)
                    } catch (e: FileNotFoundException) {
                        e.printStackTrace()
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }

                RequestCode.FILE.code -> {
                    val uri = data?.data

                    if (uri != null) {
                        // A null result URI sends nothing.
                        uploadFile(uri)
                    }
                }
            }
        }
    }

    /**
     * Shows the spinner and uploads the bytes under the logged domain, then conversations, the
     * conversation uid and the Date().toString() text. A non-null download URI becomes an image
     * message holding both the storage path and the download URL. A null URI only dismisses the
     * spinner.
     */
    private fun uploadImage(byteArray: ByteArray) {

        loadingDialog.show()

        val date = Date().toString()

        val sharedStorageReference = storageRef.child(LoggedInfo(this).loggedDomain!!)
            .child("conversations")
            .child(conversation!!.uid!!)
            .child(
                date
            )

        messagingFileService.uploadImage(byteArray, sharedStorageReference) { uri, _ ->

            loadingDialog.dismiss()
            if (uri == null) return@uploadImage
            val image = MessageImageModel()
            image.imageStorageUri = sharedStorageReference.path
            image.imageUrl = uri.toString()
            val uid = conversation!!.uid!!

            messagingService.sendImageMessage(
                this,
                image,
                uid
            ) { Log.d("------>", "image uploaded") }

        }

    }


    /**
     * Uploads a local or content URI using the same storage layout as uploadImage. With
     * saveAsImage the result is sent as an image message; otherwise it is sent as a file message
     * with its name and formatted size. callback runs only after a successful upload, because a
     * null URL returns before it.
     */
    private fun uploadFile(uri: Uri, saveAsImage: Boolean = false, callback: (uri: Uri?) -> Unit = {}) {
        loadingDialog.show()

        val date = Date().toString()

        val sharedStorageReference = storageRef.child(LoggedInfo(this).loggedDomain!!)
            .child("conversations")
            .child(conversation!!.uid!!)
            .child(
                date
            )



        messagingFileService.uploadFile(uri, sharedStorageReference) { fileUrl, _ ->

            loadingDialog.dismiss()
            if (fileUrl == null) return@uploadFile

            if (saveAsImage) {
                //For registering a picture as image
                val image = MessageImageModel()
                image.imageStorageUri = sharedStorageReference.path
                image.imageUrl = fileUrl.toString()
                val uid = conversation!!.uid!!

                messagingService.sendImageMessage(
                    this,
                    image,
                    uid
                ) { Log.d("------>", "image uploaded in file") }

                callback(fileUrl)
            } else {
                //For registering the upload as a file
                val file = File(uri.path)
                val messageFile = MessageFileModel()
                messageFile.fileUrl = fileUrl.toString()
                messageFile.fileStorageUri = sharedStorageReference.path
                messageFile.fileName = FileUtils.getFileName(this, uri)

                // Size comes from FileUtils.getFileSize. If that yields null, the URI path is
                // tried as a local file, and 0 is used when no such file exists; a content URI
                // whose size can't be read therefore shows as a formatted 0.
                val size: Long = FileUtils.getFileSize(this, uri)
                    ?: if (file.exists()) file.length() else 0

                messageFile.fileSize = FileUtils.formatFileSize(size)
                val uid = conversation!!.uid!!

                messagingService.sendFileMessage(
                    this,
                    messageFile,
                    uid
                ) { Log.d("------>", "file uploaded") }

                callback(fileUrl)
            }
        }
    }


    private fun isWebUrl(url: String?): Boolean {
        val scheme = Uri.parse(url ?: return false).scheme?.toLowerCase()
        return scheme == "https" || scheme == "http"
    }

    /**
     * JavaScript, a wide viewport and zoom are enabled for the pages shown in the viewer overlay.
     */
    private fun initWebview() {
        webView.settings.javaScriptEnabled = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.useWideViewPort = true
        webView.settings.displayZoomControls = true
        webView.settings.builtInZoomControls = true
        webView.settings.setSupportZoom(true)

        val btnClose = findViewById<ImageView>(R.id.btnClose)
        // Hides the overlay and clears the WebView's page.
        btnClose.setOnClickListener {
            val viewer = findViewById<RelativeLayout>(R.id.viewer)
            viewer.visibility = View.GONE
            webView.loadUrl("")
        }

        webView.webViewClient = object : WebViewClient() {
            // Every navigation is handled here and returns true. The WebView itself loads only
            // http and https links and ignores other schemes without notice.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                if (isWebUrl(url)) view.loadUrl(url)
                return true
            }

            override fun onPageFinished(
                view: WebView,
                url: String
            ) {
                // Progress is hidden when the page finishes or fails, matching where the message
                // click handler shows it.
                webViewProgress.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView,
                errorCode: Int,
                description: String,
                failingUrl: String
            ) {
                webViewProgress.visibility = View.GONE
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The group info item appears only for conversations with more than two participants; a
        // null conversation or participant list counts as 0.
        if (conversation?.participants?.size ?: 0 > 2) {
            menuInflater.inflate(R.menu.info_menu, menu)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }

            // Joins the usernames with ", " and then drops the trailing separator, so ["a", "b"]
            // becomes "a, b, " and then "a, b". A null username adds an empty entry.
            R.id.action_group_info -> {

                val participants = conversation?.participants

                var names = ""

                participants?.forEach {
                    names += "${it.username ?: ""}, "
                }

                if (names.length > 2) names = names.substring(0, names.length - 2)


                showAlert(
                    this,
                    0,
                    resources.getString(R.string.group_members),
                    names
                )

                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }



    /**
     * Stops the live snapshot listener so it no longer updates this activity's adapter, and
     * dismisses the spinner so it does not outlive the window.
     */
    override fun onDestroy() {
        super.onDestroy()
        listener?.remove()
        loadingDialog.dismiss()
    }

    /**
     * Distinct request codes route each launched activity's result to its branch in
     * onActivityResult.
     */
    private enum class RequestCode(val code: Int) {
        CAPTURE_PHOTO(100),
        CAPTURE_VIDEO(101),
        GALLERY(102),
        FILE(103)
    }
}
