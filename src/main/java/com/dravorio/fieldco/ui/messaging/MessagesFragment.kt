/*
 * Shows the signed-in user's conversations in a list that a Firestore snapshot listener keeps up
 * to date, with a search box that filters by title and a speed-dial button that opens
 * AddParticipantActivity. onCreateView builds the RecyclerView, adapter and loading dialog before
 * it calls loadData, which depends on all three being set. Each snapshot clears and refills the
 * shared conversationList. When a search query is active, the adapter is rebuilt over a filtered
 * copy instead of the shared list. Long-pressing a conversation asks for confirmation before
 * handing the deletion to MessagingService.
 */
package com.dravorio.fieldco.ui.messaging

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.leinardi.android.speeddial.SpeedDialView
import com.dravorio.fieldco.R
import com.dravorio.fieldco.model.ConversationModel
import com.dravorio.fieldco.model.ConversationType
import com.dravorio.fieldco.services.messaging.MessagingService
import com.dravorio.fieldco.services.messaging.getCurrentUser
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator

class MessagesFragment : Fragment() {


    /**
     * This list is shared with the adapter built in onCreateView and with AddParticipantActivity,
     * and it is refilled in place, so the unfiltered adapter sees changes without being rebound.
     */
    private var conversationList = arrayListOf<ConversationModel>()


    private lateinit var loadingDialog: Dialog
    private lateinit var viewManager: RecyclerView.LayoutManager
    private lateinit var viewAdapter: ConversationAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var btnNewMessage: SpeedDialView
    private var isAllItemsShowing = false
    private var conversationsListener: ListenerRegistration? = null
    private var currentQuery = ""
    val conversationAction = object : ConversationAction {
        override fun onConversationLongClicked(model: ConversationModel) {
            val currentUser = getCurrentUser(context!!)

            if (model.type == ConversationType.single.toString()) {
                // Delete chat
                showDeleteConversationDialog(model)
            } else {
                // A group conversation can only be deleted when the current user's id matches
                // ownerId, while a single conversation can be deleted by whoever long-presses it.
                if (model.ownerId == currentUser.id) {
                    showDeleteConversationDialog(model)
                } else {
                    // Ignore this click, to prevent user from deleting another person's group
                }
            }

        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        (activity as MainActivity).findViewById<TextView>(R.id.txtTitle)?.let {
            it.text = resources.getString(R.string.title_messages)
        }

        setHasOptionsMenu(true)

        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_messages, container, false)

        viewManager = LinearLayoutManager(activity)

        recyclerView = view.findViewById<RecyclerView>(R.id.listConversations).apply {
            // use this setting to improve performance if you know that changes
            // in content do not change the layout size of the RecyclerView
            setHasFixedSize(true)

            // use a linear layout manager
            layoutManager = viewManager

            // specify an viewAdapter
            viewAdapter = ConversationAdapter(this@MessagesFragment.context!!, conversationList, conversationAction)
            adapter = viewAdapter

        }

        loadingDialog = processIndicator("", context!!)

        btnNewMessage = view.findViewById<SpeedDialView>(R.id.btnNewMessage)
        btnNewMessage.setOnChangeListener(object : SpeedDialView.OnChangeListener {
            override fun onMainActionSelected(): Boolean {
                // This hands over the same list reference that the snapshot listener keeps
                // rewriting.
                AddParticipantActivity.currentConversations = conversationList
                val intent = Intent(context, AddParticipantActivity::class.java)
                startActivity(intent)
                return false // True to keep the Speed Dial open
            }

            override fun onToggleChanged(isOpen: Boolean) {
            }
        })

        btnNewMessage.visibility = View.VISIBLE


        loadData()


        return view
    }

    fun loadData() {
        loadingDialog.show()
        val user = getCurrentUser(context!!)

        val db = FirebaseFirestore.getInstance()
        val conversationsRef =
            db.collection("${LoggedInfo(context!!).getLoggedDomain()!!}/db/conversations")
        // The previous registration is removed first, so calling loadData again cannot stack
        // listeners that each clear and refill the same list.
        conversationsListener?.remove()
        // The query matches documents whose participantIds map holds true under the current user's
        // id.
        conversationsListener = conversationsRef.whereEqualTo("participantIds.${user.id}", true).addSnapshotListener { snapshots, e ->
            if (e != null) {
                Log.w("---->", "Listen failed.", e)
                loadingDialog.dismiss()
                return@addSnapshotListener
            }

            conversationList.clear()
            for (doc in snapshots!!) {
                val model = doc.toObject(ConversationModel::class.java)
                conversationList.add(model)


            }

            // The list is sorted ascending by lastMessage.createdAt and then reversed, so the
            // newest comes first: times 3, 1, 2 become 1, 2, 3 and then 3, 2, 1. Because sortBy
            // places null keys first, conversations without a last message end up at the bottom
            // after the reversal.
            if (conversationList.size > 1) {
                conversationList.sortBy { it.lastMessage?.createdAt }
            }

            conversationList.reverse()

            activity?.runOnUiThread {
                // With an empty query the adapter already wraps conversationList, so a notify is
                // enough. A filtered adapter holds its own copy and has to be replaced with one
                // built from the fresh data.
                if (currentQuery.isEmpty()) {
                    viewAdapter.notifyDataSetChanged()
                } else {
                    viewAdapter = ConversationAdapter(recyclerView.context, filterConversations(currentQuery), conversationAction)
                    recyclerView.adapter = viewAdapter
                }
                loadingDialog.dismiss()
            }


        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.search, menu)
        val searchItem: MenuItem = menu.findItem(R.id.action_search)
        val searchView: SearchView = searchItem.actionView as SearchView
        // A maximum width of Integer.MAX_VALUE lets the expanded search field take the whole
        // toolbar width.
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {

                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // The query is stored here so that later snapshots in loadData reapply the same
                // filter.
                currentQuery = newText


                if (newText.isEmpty()) {
                    viewAdapter = ConversationAdapter(context!!, conversationList, conversationAction)
                } else {
                    viewAdapter = ConversationAdapter(context!!, filterConversations(newText), conversationAction)
                }

                // A new adapter is swapped in on every keystroke instead of the existing one being
                // updated.
                recyclerView.adapter = viewAdapter
                return false
            }

        })
    }

    /**
     * This returns a new ArrayList and uses a case-insensitive substring match, so the title "Crew
     * Leads" matches the query "cr". Conversations with a null or empty title never match.
     */
    private fun filterConversations(query: String) = ArrayList(conversationList.filter {
        it.title != null && !it!!.title!!.isEmpty()
                && it.title!!.toLowerCase().contains(query.toLowerCase())
    })

    fun showDeleteConversationDialog(model: ConversationModel) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(context!!)
        builder.setTitle(resources.getString(R.string.want_to_delete_conversation))
        builder.setPositiveButton(resources.getString(R.string.yes), { dialog, which ->


            val messagingService = MessagingService()
            // The completion callback does nothing, so the visible list changes only when the
            // snapshot listener delivers new data.
            messagingService.deleteConversation(context!!, model) {


            }

        })
        builder.setNegativeButton(resources.getString(R.string.no), { dialog, which ->

        })

        builder.show()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Removing the listener stops Firestore callbacks from touching views that are gone.
        conversationsListener?.remove()
        conversationsListener = null
        // Clearing the query lets a recreated view start unfiltered, which matches the full-list
        // adapter that onCreateView builds.
        currentQuery = ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // The progress dialog is dismissed in case the fragment is destroyed while a load is still
        // showing it.
        loadingDialog.dismiss()
    }
}
