/*
 * Covers conversations and messages end to end: one-to-one and group chats, text, images, video
 * and files, paging of older messages, unread counts, deletion and the in-app viewer.
 * Conversations and messages are made either through the screens or directly with MessagingService
 * as the logged-in user. They are then read back both from the screens and from the Firestore
 * collections under demo/db. MessageDetailActivity takes its conversation from a static field, so
 * openChat sets that field and then waits until the screen's private query and listener exist.
 * Users switch through login between steps, and the message list shows the newest message at
 * position 0.
 */
package com.dravorio.fieldco.chat

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import cn.pedant.SweetAlert.SweetAlertDialog
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.ConversationType
import com.dravorio.fieldco.model.MessageFileModel
import com.dravorio.fieldco.model.MessageImageModel
import com.dravorio.fieldco.model.MessageModel
import com.dravorio.fieldco.model.MessageType
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.ui.messaging.AddParticipantActivity
import com.dravorio.fieldco.ui.messaging.MessageDetailActivity
import com.dravorio.fieldco.ui.messaging.MessagesFragment
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.storage.FirebaseStorage
import com.leinardi.android.speeddial.SpeedDialView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.net.URLEncoder

/** Conversations and messages over the Firestore and Storage stand-ins. */
class ChatTest : ChatAreaTest() {

    private val firestore get() = FirebaseFirestore.getInstance()
    /**
     * Task.getResult throws if the task has not completed, so these reads rely on get having
     * finished by the time it returns.
     */
    private fun conversationDoc(id: String) = firestore.collection("demo/db/conversations").document(id).get().result
    /**
     * The messages of one conversation live in their own subcollection, keyed by the
     * conversation's id.
     */
    private fun storedMessages(id: String) = firestore.collection("demo/db/messages/$id/messages").get().result.documents

    /** A conversation made through the app's messaging service by the logged-in user. */
    private fun conversationWith(vararg users: Pair<String, String>, title: String?): ConversationModel {
        var made: ConversationModel? = null
        // Each pair is a user id and a name, and the callback delivers the created conversation.
        MessagingService().createConversation(app, ArrayList(users.map { UserModel(it.first, it.second, "") }), title) { made = it }
        await { made != null }
        return made!!
    }

    /**
     * The parameter is a call on MessagingService that takes a send callback; the helper passes
     * one that marks the send as done, then waits for it.
     */
    private fun send(send: MessagingService.((MessageModel?) -> Unit) -> Unit) {
        var sent = false
        MessagingService().send { sent = true }
        await { sent }
        Thread.sleep(5) // distinct createdAt times
    }

    private fun openChat(conversation: ConversationModel, intent: Intent? = null): MessageDetailActivity {
        intent?.let { assertEquals(MessageDetailActivity::class.java.name, it.component!!.className) }
        // Set before building, because the screen reads its conversation from this static field.
        MessageDetailActivity.conversation = conversation
        val detail = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup().get()
        // The private messageQuery and listener being set shows the screen has started listening,
        // so later waits on the adapter mean something.
        await { detail.messageQuery != null && detail.listField() != null }
        return detail
    }

    /**
     * Reads private fields by reflection, so renaming them in MessageDetailActivity breaks these
     * helpers.
     */
    private fun MessageDetailActivity.listField() = MessageDetailActivity::class.java.getDeclaredField("listener").apply { isAccessible = true }.get(this)
    private val MessageDetailActivity.messageQuery get() = MessageDetailActivity::class.java.getDeclaredField("messageQuery").apply { isAccessible = true }.get(this)
    private val MessageDetailActivity.messages get() = findViewById<RecyclerView>(R.id.messagesList)

    private fun MessageDetailActivity.type(text: String) {
        // The input view holds the attach button at index 0, the text field at 1 and the send
        // button at 2.
        val input = findViewById<ViewGroup>(R.id.input)
        (input.getChildAt(1) as EditText).setText(text)
        input.getChildAt(2).performClick()
    }

    /**
     * Text rows give their messageText and file rows their txtFileName; a row with neither, such
     * as an image, gives null.
     */
    private fun MessageDetailActivity.rowTexts() = (0 until messages.adapter!!.itemCount).map {
        messages.row(it).findViewById<TextView?>(R.id.messageText)?.text?.toString() ?: messages.row(it).findViewById<TextView?>(R.id.txtFileName)?.text?.toString()
    }

    /**
     * Presses a button of the newest AlertDialog, then runs the main looper so the confirmed
     * action goes ahead.
     */
    private fun clickDialogButton(which: Int) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        idle()
    }

    @Test
    fun oneToOneChatCarriesATextToTheOtherUser() {
        login()
        val (main, messages) = mainWith<MessagesFragment>(R.string.f_messages)
        // The speed dial's main button starts picking a participant.
        messages.requireView().findViewById<SpeedDialView>(R.id.btnNewMessage).mainFab.performClick()
        val pick = shadowOf(main).nextStartedActivity
        assertEquals(AddParticipantActivity::class.java.name, pick.component!!.className)
        val add = Robolectric.buildActivity(AddParticipantActivity::class.java, pick).setup().get()
        val people = add.findViewById<RecyclerView>(R.id.participantList)
        await { (people.adapter?.itemCount ?: 0) > 0 }
        val names = people.texts(R.id.txtParticipantName)
        assertFalse(names.contains("Ahmet Yılmaz")) // not oneself
        // Picking one person finishes the picker and leaves a single conversation in
        // MessageDetailActivity.conversation.
        people.row(names.indexOf("Mehmet Demir")).performClick()
        await { add.isFinishing }
        val chat = MessageDetailActivity.conversation!!
        assertEquals(ConversationType.single.toString(), chat.type)
        assertEquals("Mehmet Demir", chat.title)
        // The participants are the logged-in user and the picked person, keyed by id.
        assertEquals(setOf("1", "2"), chat.participantIds.keys)

        // The chat screen is built from the intent the picker started.
        val detail = openChat(chat, shadowOf(add).nextStartedActivity)
        // Single chats have no group info item.
        assertNull(MenuBuilder(detail).also { detail.onCreateOptionsMenu(it) }.findItem(R.id.action_group_info))
        detail.type("Merhaba Mehmet")
        await { detail.messages.adapter!!.itemCount == 1 }
        assertEquals(listOf("Merhaba Mehmet"), detail.rowTexts())
        // The stored text differs from the typed one, while the screen shows the typed form.
        val stored = storedMessages(chat.uid!!).single().toObject(MessageModel::class.java)!!
        assertNotEquals("Merhaba Mehmet", stored.text) // kept encoded
        // Sending raises the other participant's unread count to 1 and writes one notification for
        // that user.
        await { (conversationDoc(chat.uid!!).toObject(ConversationModel::class.java)!!.unreadCount["2"]) == 1 }
        assertEquals(1, firestore.collection("demo/db/notifications/2/messages").get().result.documents.size)

        // The other user sees the conversation with its last message and one unread message, and
        // reading it clears the count.
        login("teknisyen2", "Servis.456")
        val (main2, list) = mainWith<MessagesFragment>(R.string.f_messages)
        val rows = list.requireView().findViewById<RecyclerView>(R.id.listConversations)
        // The second user sees only this conversation.
        await { rows.adapter!!.itemCount == 1 }
        val row = rows.row(0)
        assertEquals("Merhaba Mehmet", row.findViewById<TextView>(R.id.txtLastMessage).text.toString())
        assertEquals("1", row.findViewById<TextView>(R.id.txtUnreadCount).text.toString())
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.txtUnreadCount).visibility)
        row.performClick()
        val reader = openChat(MessageDetailActivity.conversation!!, shadowOf(main2).nextStartedActivity)
        await { reader.messages.adapter!!.itemCount == 1 }
        // Messages from someone else show the sender's name.
        assertEquals("Ahmet Yılmaz", reader.messages.row(0).findViewById<TextView>(R.id.senderNameTextView).text.toString())
        assertEquals(listOf("Merhaba Mehmet"), reader.rowTexts())
        // Opening the chat resets this user's unread count to 0.
        await { conversationDoc(chat.uid!!).toObject(ConversationModel::class.java)!!.unreadCount["2"] == 0 }
        // A reply shows up once, at the newest end.
        reader.type("Selam")
        await { reader.messages.adapter!!.itemCount == 2 }
        // idle lets any late listener update land before the rows are read, so a reply added twice
        // would show up as a third row.
        idle()
        assertEquals(listOf("Selam", "Merhaba Mehmet"), reader.rowTexts())
    }

    @Test
    fun olderMessagesLoadOnSwipe() {
        login()
        val chat = conversationWith("3" to "Zeynep Kaya", title = "Zeynep Kaya")
        // Sends m0 to m34 in order, one send each.
        repeat(35) { i -> send { sendTextMessage(app, "m$i", chat.uid!!, it) } }
        val detail = openChat(chat)
        // The first page holds the 30 newest messages, newest first, from m34 down to m5.
        await { detail.messages.adapter!!.itemCount == 30 }
        assertEquals((34 downTo 5).map { "m$it" }, detail.rowTexts())
        // Calls the refresh listener straight from the private mListener field, as a swipe gesture
        // would.
        val swipe = detail.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        await { detail.messages.adapter!!.itemCount == 35 }
        // The remaining five, m4 to m0, join at the old end, giving all 35 newest first.
        assertEquals((34 downTo 0).map { "m$it" }, detail.rowTexts())
    }

    @Test
    fun photoVideoAndFileAreUploadedAndSent() {
        login()
        // The capture and pick flows below run with these permissions granted.
        shadowOf(app as android.app.Application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)
        val chat = conversationWith("3" to "Zeynep Kaya", title = "Zeynep Kaya")
        val detail = openChat(chat)

        // Opens the attach menu, picks the given entry, then answers the activity started for a
        // result with RESULT_OK and an intent built from that request.
        fun attach(item: Int, result: (Intent) -> Intent) {
            (detail.findViewById<ViewGroup>(R.id.input).getChildAt(0) as ImageButton).performClick()
            (ShadowDialog.getLatestDialog() as AlertDialog).listView.performItemClick(null, item, item.toLong())
            idle()
            // The request is taken from the for-result queue, so its intent can be answered.
            val request = shadowOf(detail).nextStartedActivityForResult
            shadowOf(detail).receiveResult(request.intent, Activity.RESULT_OK, result(request.intent))
            idle()
        }
        // Writes a 40 by 20 bitmap as a JPEG at quality 90, so the flows get a real image file.
        fun jpeg(file: File) = file.apply { outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } }

        // Entry 2 picks from the gallery, and the result carries the file's uri.
        attach(2) { Intent().setData(Uri.fromFile(jpeg(File(app.cacheDir, "gallery.jpg")))) }
        await { detail.messages.adapter!!.itemCount == 1 }
        attach(1) { camera -> // the camera writes the photo where the app asked
            @Suppress("DEPRECATION")
            val output = camera.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
            // The photo is written under the Pictures directory of the app's external files, using
            // the file name of the requested output uri.
            jpeg(File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.lastPathSegment!!))
            Intent()
        }
        await { detail.messages.adapter!!.itemCount == 2 }
        val video = File(app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(3000)) }
        // Entry 0 records video, and the result gives the file path in the f_video_path extra.
        attach(0) { Intent().putExtra(app.getString(R.string.f_video_path), video.path) }
        await { detail.messages.adapter!!.itemCount == 3 }
        await { !video.exists() } // the recording is removed once uploaded
        val report = File(app.cacheDir, "report.pdf").apply { writeText("%PDF-1.4 test") }
        // Entry 3 picks a document by uri.
        attach(3) { Intent().setData(Uri.fromFile(report)) }
        await { detail.messages.adapter!!.itemCount == 4 }

        // Sorting by createdAt, which the pause in send keeps distinct, matches the order of
        // sending.
        val sent = storedMessages(chat.uid!!).map { it.toObject(MessageModel::class.java)!! }.sortedBy { it.createdAt }
        // The video goes out as a FILE message.
        assertEquals(listOf(MessageType.IMAGE, MessageType.IMAGE, MessageType.FILE, MessageType.FILE).map { it.toString() }, sent.map { it.messageType })
        val storage = FirebaseStorage.getInstance().reference
        // Both images exist in storage at their stored paths.
        sent.take(2).forEach { assertTrue(storage.child(it.image!!.imageStorageUri!!).downloadUrl.isSuccessful) }
        assertEquals(listOf("clip.mp4", "report.pdf"), sent.drop(2).map { it.file!!.fileName })
        // 3000 bytes are 2.93 KB at 1024 bytes per KB and show as 2.9 KB, and the 13 characters of
        // the PDF text give 13 B.
        assertEquals(listOf("2.9 KB", "13 B"), sent.drop(2).map { it.file!!.fileSize })
        // Row 0 is the newest message, the report.
        val newest = detail.messages.row(0)
        assertEquals("PDF", newest.findViewById<TextView>(R.id.txtExtension).text.toString())
        // The name shows without its extension, which appears on its own in capitals.
        assertEquals("report", newest.findViewById<TextView>(R.id.txtFileName).text.toString())
        assertEquals("13 B", newest.findViewById<TextView>(R.id.txtFileSize).text.toString())
        // Tapped, the file opens in the docs viewer from the https address that the storage serves it at.
        newest.performClick()
        val url = sent[3].file!!.fileUrl!!
        // The file address is URL-encoded into the docs viewer query.
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(url, "UTF-8"), shadowOf(detail.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // Reading the address returns the uploaded content, so it points at the stored file.
        assertEquals("%PDF-1.4 test", URL(url).readText())
    }

    @Test
    fun onlyOwnMessagesAreDeleted() {
        login()
        val chat = conversationWith("3" to "Zeynep Kaya", title = "Zeynep Kaya")
        val image = FirebaseStorage.getInstance().reference.child("demo/conversations/${chat.uid}/photo")
        image.putBytes(byteArrayOf(1, 2, 3))
        // The image message refers to a real stored object, so its removal can be seen after the
        // message is deleted.
        send { sendImageMessage(app, MessageImageModel(image.downloadUrl.result.toString(), image.path), chat.uid!!, it) }
        send { sendTextMessage(app, "yanlis mesaj", chat.uid!!, it) }
        val detail = openChat(chat)
        await { detail.messages.adapter!!.itemCount == 2 }

        // Row 0 is the newest message, the text; a long press on one's own message asks for
        // confirmation.
        detail.messages.row(0).performLongClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { detail.messages.adapter!!.itemCount == 1 }
        // Then the image message, the only row left.
        detail.messages.row(0).performLongClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { detail.messages.adapter!!.itemCount == 0 }
        assertTrue(storedMessages(chat.uid!!).isEmpty())
        await { !image.downloadUrl.isSuccessful } // the photo left the storage too

        // Someone else's message offers no deletion.
        send { sendTextMessage(app, "kalsin", chat.uid!!, it) }
        // The message just sent belongs to the default user, and it is now viewed as another user.
        login("amir", "Amir.123")
        val other = openChat(chat)
        await { other.messages.adapter!!.itemCount == 1 }
        // Since the newest dialog stays the same object, the long press opened none.
        val before = ShadowDialog.getLatestDialog()
        other.messages.row(0).performLongClick()
        assertSame(before, ShadowDialog.getLatestDialog())
        // The message is still stored.
        assertEquals(1, storedMessages(chat.uid!!).size)
    }

    @Test
    fun attachmentsOpenInTheInAppViewer() {
        login()
        val chat = conversationWith("3" to "Zeynep Kaya", title = "Zeynep Kaya")
        // The ?, & and = in the query must be encoded, so the address survives as a single
        // parameter.
        val pdfUrl = "https://files.example/kilavuz.pdf?token=a&b=c"
        send { sendFileMessage(app, MessageFileModel("kilavuz.pdf", pdfUrl, "/p", "1 KB"), chat.uid!!, it) }
        send { sendImageMessage(app, MessageImageModel("https://files.example/foto.jpg", "/i"), chat.uid!!, it) }
        send { sendFileMessage(app, MessageFileModel("notlar.txt", "file:///data/notlar.txt", "/n", "1 KB"), chat.uid!!, it) }
        // Rows are newest first: 0 is the text file, 1 the image and 2 the PDF.
        val detail = openChat(chat)
        await { detail.messages.adapter!!.itemCount == 3 }
        val viewer = detail.findViewById<View>(R.id.viewer)
        val web = shadowOf(detail.findViewById<WebView>(R.id.webView))

        detail.messages.row(0).performClick() // not a web address: stays closed
        assertEquals(View.GONE, viewer.visibility)
        // The PDF opens the viewer in the docs viewer.
        detail.messages.row(2).performClick()
        assertEquals(View.VISIBLE, viewer.visibility)
        assertEquals("https://docs.google.com/gview?embedded=true&url=" + URLEncoder.encode(pdfUrl, "UTF-8"), web.lastLoadedUrl)
        detail.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(View.GONE, viewer.visibility)
        detail.messages.row(1).performClick()
        // An image loads its own address directly, without the docs viewer.
        assertEquals("https://files.example/foto.jpg", web.lastLoadedUrl)
    }

    @Test
    fun groupChatIsTitledAndListsItsMembers() {
        login()
        // Someone with a one-to-one chat already is offered again only for a group.
        AddParticipantActivity.currentConversations = arrayListOf(conversationWith("2" to "Mehmet Demir", title = "Mehmet Demir"))
        // The picker reads currentConversations when it is built, so the existing single chat is
        // set first.
        val add = Robolectric.buildActivity(AddParticipantActivity::class.java).setup().get()
        val people = add.findViewById<RecyclerView>(R.id.participantList)
        await { (people.adapter?.itemCount ?: 0) > 0 }
        assertFalse(people.texts(R.id.txtParticipantName).contains("Mehmet Demir"))
        // Switches the picker to adding people for a group.
        shadowOf(add).clickMenuItem(R.id.addParticipant)
        idle()
        // The names are read again because the list now also holds the person left out before.
        val names = people.texts(R.id.txtParticipantName)
        people.row(names.indexOf("Mehmet Demir")).performClick()
        people.row(names.indexOf("Zeynep Kaya")).performClick()
        // next asks for a group title in a dialog.
        shadowOf(add).clickMenuItem(R.id.next)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<View>(R.id.btnDesc).performClick() // no title: nothing happens
        assertTrue(dialog.isShowing)
        dialog.findViewById<EditText>(R.id.txtDesc).setText("Bakım ekibi")
        dialog.findViewById<View>(R.id.btnDesc).performClick()
        await { add.isFinishing }
        val group = MessageDetailActivity.conversation!!
        assertEquals(ConversationType.group.toString(), group.type)
        assertEquals("Bakım ekibi", group.title)
        // The stored conversation lists the creator and both picked members.
        assertEquals(setOf("1", "2", "3"), conversationDoc(group.uid!!).toObject(ConversationModel::class.java)!!.participantIds.keys)

        val detail = openChat(group, shadowOf(add).nextStartedActivity)
        // Group chats have the info item.
        assertTrue(MenuBuilder(detail).also { detail.onCreateOptionsMenu(it) }.findItem(R.id.action_group_info) != null)
        shadowOf(detail).clickMenuItem(R.id.action_group_info)
        val members = (ShadowDialog.getLatestDialog() as SweetAlertDialog).contentText
        // Names come joined by a comma and a space, and they are compared as a set because their
        // order is not asserted.
        assertEquals(setOf("Ahmet Yılmaz", "Mehmet Demir", "Zeynep Kaya"), members.split(", ").toSet())
    }

    @Test
    fun conversationsAreSearchedAndDeletedByLongPress() {
        login("amir", "Amir.123")
        // Another user makes a group with both others, so the default user does not own it.
        conversationWith("1" to "Ahmet Yılmaz", "2" to "Mehmet Demir", title = "Depo")
        // The default user then makes a single chat of their own with one message.
        login()
        val chat = conversationWith("3" to "Zeynep Kaya", title = "Zeynep Kaya")
        send { sendTextMessage(app, "silinecek", chat.uid!!, it) }
        val (_, fragment) = mainWith<MessagesFragment>(R.string.f_messages)
        val rows = fragment.requireView().findViewById<RecyclerView>(R.id.listConversations)
        await { rows.adapter!!.itemCount == 2 }
        // The single chat comes before the group.
        assertEquals(listOf("Zeynep Kaya", "Depo"), rows.texts(R.id.txtConversationTitle))

        val search = MenuBuilder(fragment.requireContext()).also { fragment.onCreateOptionsMenu(it, fragment.requireActivity().menuInflater) }
            .findItem(R.id.action_search).actionView as SearchView
        // The list filters as the text changes, without a submit, and the match ignores case.
        search.setQuery("dep", false)
        assertEquals(listOf("Depo"), fragment.requireView().findViewById<RecyclerView>(R.id.listConversations).texts(R.id.txtConversationTitle))
        search.setQuery("", false)

        // Another owner's group cannot be deleted; one's own single chat can.
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.listConversations)
        val before = ShadowDialog.getLatestDialog()
        // Checked by the newest dialog staying the same object.
        list.row(1).performLongClick()
        assertSame(before, ShadowDialog.getLatestDialog())
        // Row 0 is the user's own single chat, and its deletion is confirmed.
        list.row(0).performLongClick()
        clickDialogButton(DialogInterface.BUTTON_POSITIVE)
        await { list.adapter!!.itemCount == 1 }
        assertEquals(listOf("Depo"), list.texts(R.id.txtConversationTitle))
        // Deleting a conversation removes its document, and its messages are removed afterwards.
        assertNull(conversationDoc(chat.uid!!).toObject(ConversationModel::class.java))
        await { storedMessages(chat.uid!!).isEmpty() }
    }
}
