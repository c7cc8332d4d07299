/*
 * Lets the user pick one or more colleagues to start a conversation with. The personnel list is
 * fetched once into allUsers. switchMode then filters it into participantList, which backs a
 * ParticipantAdapter, and the search box swaps in adapters over filtered copies of that list. In
 * single mode a tap creates a one-to-one conversation right away. In multi-selection mode taps
 * toggle entries in selectedUsers, and the "next" menu item asks for a group title before creating
 * the conversation. Either path ends in openDetailActivity, which closes this screen.
 */
package com.dravorio.fieldco.ui.messaging

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.content.Intent
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.github.ybq.android.spinkit.SpinKitView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputLayout
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.ConversationType
import com.dravorio.fieldco.model.UserModel
import com.dravorio.fieldco.network.GetRequest
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.services.messaging.getCurrentUser
import com.dravorio.fieldco.utils.Constants

import java.util.Locale

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import retrofit2.Response

class AddParticipantActivity : AppCompatActivity() {
    lateinit var recyclerView: RecyclerView
    var contextMenu: Menu? = null
    /**
     * The adapter receives this flag when it is built, so any change must be followed by a new
     * adapter, which is what switchMode does.
     */
    var multiSelectionMode = false
    private lateinit var loadingView: SpinKitView
    private lateinit var viewManager: RecyclerView.LayoutManager
    lateinit var viewAdapter: RecyclerView.Adapter<*>
    var participantList = ArrayList<UserModel>()
    private var allUsers = ArrayList<UserModel>()
    /**
     * Replaced as a whole with a new immutable map on every toggle rather than mutated in place.
     */
    var selectedUsers: Map<String, UserModel> = mapOf()

    private var titleView: TextView? = null

    /**
     * Shared by every adapter this activity creates, so a tap behaves the same whether the full
     * list or a search-filtered list is shown.
     */
    var participantAction: ParticipantAction = object : ParticipantAction {
        override fun onParticipantSelected(user: UserModel) {
            if (multiSelectionMode) {
                // Copies the current selection into a mutable map, removes or adds the tapped
                // user, and publishes it back as a fresh read-only map.
                val selectUser = mutableMapOf<String, UserModel>()
                selectUser.putAll(selectedUsers)
                if (selectUser.containsKey(user.uid))
                    selectUser.remove(user.uid)
                else
                    selectUser[user.id] = user

                selectedUsers = selectUser.toMap()
                updateList()

                runOnUiThread {
                    val size = selectedUsers.size
                    // Above 50 selected users both menu actions are hidden. Otherwise, with 2
                    // selected, "next" shows and "addParticipant" hides. With 0 or 1 selected it
                    // is the reverse.
                    if (size > 50) {
                        Snackbar.make(findViewById<RelativeLayout>(R.id.activity_add_participant), getString(R.string.participant_limit), Snackbar.LENGTH_SHORT).show()
                        contextMenu?.findItem(R.id.addParticipant)?.isVisible = false
                        contextMenu?.findItem(R.id.next)?.isVisible = false
                    } else {
                        contextMenu?.findItem(R.id.addParticipant)?.isVisible = selectedUsers.size <= 1
                        contextMenu?.findItem(R.id.next)?.isVisible = selectedUsers.size > 1
                    }
                }
            } else {
                // Single mode: the tapped user becomes the only participant and their username is
                // used as the conversation title.
                val users = ArrayList<UserModel>()
                users.add(user)
                val messagingService = MessagingService()
                messagingService.createConversation(this@AddParticipantActivity, users, user.username) { response ->
                    openDetailActivity(response)
                }
            }
        }
    }

    companion object{
        /**
         * Must be assigned before the list loads. In single mode checkParticipantAvailability
         * reads it, and a lateinit read before assignment throws.
         */
        lateinit var currentConversations: ArrayList<ConversationModel>
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_participant)
        val actionBar = supportActionBar
        actionBar?.setDisplayShowCustomEnabled(true)
        actionBar?.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM)
        // Replaces the default title with a centred custom layout, whose txtTitle view is what
        // switchMode later relabels.
        actionBar?.setCustomView(layoutInflater.inflate(R.layout.custom_title, null), ActionBar.LayoutParams(ActionBar.LayoutParams.WRAP_CONTENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.CENTER))
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        titleView = actionBar?.customView?.findViewById(R.id.txtTitle)
        titleView?.text = getString(R.string.title_activity_new_message)

        viewManager = LinearLayoutManager(this)
        // Starts with the still-empty participantList. The real content arrives when
        // getParticipantList finishes and switchMode installs a new adapter.
        viewAdapter = ParticipantAdapter(this, participantList, participantAction, multiSelectionMode)
        recyclerView = findViewById<RecyclerView>(R.id.participantList).apply {
            setHasFixedSize(false)
            layoutManager = viewManager
            adapter = viewAdapter
        }

        findViewById<EditText>(R.id.inputSearch).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val filteredList = ArrayList<UserModel>()
                val string = editable.toString()
                // An empty query restores an adapter over the whole participantList field as it is
                // at that moment. switchMode relies on this when it clears the box.
                if (string.isEmpty()) {
                    viewAdapter = ParticipantAdapter(this@AddParticipantActivity, participantList, participantAction, multiSelectionMode)
                } else {
                    val filterPattern = string.lowercase(Locale.getDefault())
                    // Matching is a case-insensitive substring test on username, and users without
                    // a username never match. For example, "Ann" becomes "ann" and matches
                    // "joanna". The filtered list holds the same UserModel objects, so selection
                    // flags set later still show.
                    filteredList.addAll(participantList.filter { it.username != null && it.username!!.lowercase(Locale.getDefault()).contains(filterPattern) })
                    viewAdapter = ParticipantAdapter(this@AddParticipantActivity, filteredList, participantAction, multiSelectionMode)
                }

                runOnUiThread {
                    recyclerView.adapter = viewAdapter
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        loadingView = findViewById(R.id.loadingView)

        // The spinner stays visible until switchMode hides it after a successful load.
        loadingView.visibility = View.VISIBLE
        getParticipantList()
    }

    fun updateList() {
        // Copies the selection onto each model's isSelected flag, then redraws whichever adapter
        // is current, filtered or not.
        participantList.forEach( action = {
            it.isSelected = selectedUsers.containsKey(it.id)
        })

        runOnUiThread {
            viewAdapter.notifyDataSetChanged()
        }
    }

    fun getParticipantList() {
        // Runs the request off the main thread. UI work after it is posted through runOnUiThread
        // inside switchMode.
        GlobalScope.launch {
            val response = NetworkRepository.getRequest(Constants().getPersonnelList(), GetRequest.USERS)
            // Anything other than a Response, or a status other than 200, is reported with the
            // generic error snackbar.
            if (response is Response<*>) {
                if (response.code() == 200) {
                    @Suppress("UNCHECKED_CAST")
                    val resp = response.body() as List<UserModel>
                    allUsers.addAll(ArrayList(resp))
                    switchMode()
                } else {
                    Snackbar.make(findViewById<RelativeLayout>(R.id.activity_add_participant), resources.getString(R.string.error), Snackbar.LENGTH_SHORT).show()
                }

            } else {
                Snackbar.make(findViewById<RelativeLayout>(R.id.activity_add_participant), resources.getString(R.string.error), Snackbar.LENGTH_SHORT).show()
            }
        }
    }

    fun checkParticipantAvailability(model: UserModel): Boolean {
            // The signed-in user is never offered as a participant.
            if (model.uid == getCurrentUser(this).uid) return false

            // Only single mode hides people who already share a one-to-one conversation with the
            // user. A group may still include them.
            if(!multiSelectionMode) {
                currentConversations.forEach {
                    if (it.participantIds.containsKey(model.uid) && it.type == ConversationType.single.toString()) {
                        return false
                    }
                }
            }

            return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Kept so participantAction can show or hide the menu items as the selection changes.
        contextMenu = menu
        menuInflater.inflate(R.menu.add_participant, contextMenu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            R.id.addParticipant -> {
                // Toggling the mode rebuilds the list, because availability and the adapter's mode
                // flag both depend on it.
                multiSelectionMode = !multiSelectionMode
                switchMode()
                return true
            }
            R.id.next -> {
                openTitleDialog()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Reuses the description dialog layout, relabelled to ask for a group title.
     */
    fun openTitleDialog() {
        val builder = AlertDialog.Builder(this)
        val alert = builder.create()
        val descUserDialogLayout = View.inflate(this, R.layout.custom_description_dialog, null)

        val il = descUserDialogLayout.findViewById<TextInputLayout>(R.id.txtDescIL)
        il.hint = getString(R.string.group_title)

        val editText = descUserDialogLayout.findViewById<EditText>(R.id.txtDesc)
        editText.setHint(R.string.group_title)

        val btnConfirm = descUserDialogLayout.findViewById<TextView>(R.id.btnDesc)
        btnConfirm.text = getString(R.string.create)

        val btnCancel = descUserDialogLayout.findViewById<TextView>(R.id.btnCancel)
        btnCancel.visibility = View.VISIBLE

        alert.setView(descUserDialogLayout)

        btnConfirm.setOnClickListener {
            // An empty title leaves the dialog open and does nothing.
            if (!editText.text.isNullOrEmpty()) {
                alert.dismiss()
                loadingView.visibility = View.VISIBLE
                createGroupConversation(editText.text.toString())
            }
        }
        btnCancel.setOnClickListener {
            alert.dismiss()
        }
        alert.show()
    }

    fun createGroupConversation(title: String) {
        val users = ArrayList<UserModel>()
        // Every value currently in selectedUsers becomes a participant of the new group.
        selectedUsers.keys.forEach { key ->
            users.add(selectedUsers[key]!!)
        }

        val messagingService = MessagingService()
        messagingService.createConversation(this, users, title) { info ->
            openDetailActivity(info)
        }
    }

    fun openDetailActivity(model: ConversationModel) {
        // The conversation is handed over through a static field on MessageDetailActivity rather
        // than the intent. finish() keeps Back from returning to this picker.
        MessageDetailActivity.conversation = model
        startActivity(Intent(this, MessageDetailActivity::class.java))
        finish()

    }

    fun switchMode() {
        runOnUiThread {
            if(multiSelectionMode) {
                titleView?.text = getString(R.string.title_activity_group_message)
            } else titleView?.text = getString(R.string.title_activity_new_message)
        }
        // Assigns a new list instead of clearing the old one, so the old adapter keeps its data
        // until it is replaced.
        participantList = ArrayList()
        allUsers.forEach {
            if (checkParticipantAvailability(it))
                participantList.add(it)
        }
        viewAdapter = ParticipantAdapter(this@AddParticipantActivity, participantList, participantAction, multiSelectionMode)

        runOnUiThread {
            loadingView.visibility = View.GONE
            recyclerView.adapter = viewAdapter
            // Clearing the search fires afterTextChanged with empty text. That builds one more
            // adapter over the new participantList and drops any previous filter.
            findViewById<EditText>(R.id.inputSearch).setText("")
        }
    }
}
