/*
 * Builds the team screen: it titles the host activity, binds the list to a TeamAdapter and gets a
 * TeamFragmentViewModel backed by NetworkRepository. All data arrives through the view model's
 * LiveData, observed with the view lifecycle. A loading flag drives a progress dialog, errors and
 * snackbar messages appear on the root layout, new lists go to the adapter, and a clicked name
 * opens MapsActivity. A scroll listener asks the view model for more items when the user drags to
 * the end.
 */
package com.dravorio.fieldco.ui.team

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentTeamBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.main.MainActivity
import com.dravorio.fieldco.ui.team.maps.MapsActivity
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class TeamFragment : BaseFragment() {

    private lateinit var binding : FragmentTeamBinding
    private lateinit var adapter: TeamAdapter

    private lateinit var viewModel: TeamFragmentViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeamBinding.inflate(inflater,container,false)

        // The cast throws if the fragment is hosted by any activity other than MainActivity.
        val mainActivity: MainActivity = activity as MainActivity
        mainActivity.findViewById<TextView>(com.dravorio.fieldco.R.id.txtTitle)?.let {
            it.text = resources.getString(com.dravorio.fieldco.R.string.title_team)
        }



        setHasOptionsMenu(true)


        val dialog = processIndicator(resources.getString(com.dravorio.fieldco.R.string.loading), context)

        binding.listTeam.setHasFixedSize(true)

        // The lambda reads viewModel only when a row is clicked, so it can be created before
        // viewModel is assigned below.
        adapter = TeamAdapter(TeamClickListener {
            viewModel.navigateToMaps(name = it)
        })
        binding.listTeam.adapter = adapter


        val viewModelFactory = TeamFragmentViewModel.Factory(NetworkRepository)

        // Scoped to this fragment, so the same view model survives configuration changes while
        // observers are re-attached to each new view.
        viewModel = ViewModelProviders.of(
            this, viewModelFactory).get(TeamFragmentViewModel::class.java)

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let {
                if(it){
                    dialog.show()
                }
                else{
                    dialog.dismiss()
                }
            }

        })

        // The dialog belongs to this view, so it is closed when the view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onViewDestroyed() {
                dialog.dismiss()
            }
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it?.let {
                showError(binding.fragmentTeam, it)
            }
        })


        viewModel.snackbarText.observe(viewLifecycleOwner, Observer {

                it?.let {

                    Snackbar.make(binding.fragmentTeam , getString(it), Snackbar.LENGTH_SHORT).show()

                }

        })

        viewModel.teamList.observe(viewLifecycleOwner, Observer {
            // A copy gives ListAdapter a new list instance each time. Submitting the instance it
            // already holds would be ignored, and no diff would run.
            adapter.submitList(ArrayList(it))
        })

        viewModel.navigateToMaps.observe(viewLifecycleOwner, Observer {
            it?.let {
                var intent = Intent(context,MapsActivity::class.java)
                // The name is handed over through a field on MapsActivity rather than an intent
                // extra, so it must be set before startActivity.
                MapsActivity.personnelName = it
                startActivity(intent)
                // Tells the view model the navigation was handled.
                viewModel.doneNavigatingToMaps()
            }
        })

        // Set when the user starts dragging the list; it guards the end-of-list request below.
        var isScroling = false

        // Requests more items once the user has scrolled to the end of the list
        binding.listTeam.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(rv, dx, dy)
                if (dy > 0) {
                    val layoutManager =
                        rv.layoutManager as LinearLayoutManager?
                    val visibleItemCount = layoutManager!!.childCount
                    val totalItemCount = layoutManager.itemCount
                    val pastVisibleItems =
                        layoutManager.findFirstVisibleItemPosition()
                    // The last item is visible when the first visible index plus the visible count
                    // reaches the total, for example 6 + 4 >= 10. The view model's Boolean answer
                    // decides whether further scrolls may request again before the next drag.
                    if (isScroling && visibleItemCount + pastVisibleItems >= totalItemCount) {
                        isScroling =  viewModel.onScroll()
                    }
                }
            }
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    isScroling = true
                }
            }
        })



        return binding.root
    }

}
