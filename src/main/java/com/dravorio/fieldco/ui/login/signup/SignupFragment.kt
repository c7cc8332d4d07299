/*
 * Shows the signup form and connects it to a fragment-scoped view model built with the application
 * and NetworkRepository, plus a view model shared with the host activity. A bottom-button event
 * carrying SIGN_UP calls signup on the fragment's model. Its loading stream toggles a progress
 * dialog, and its response and snackbarText streams each appear as a short snackbar.
 */
package com.dravorio.fieldco.ui.login.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.databinding.FragmentSignupBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.login.LoginActivityViewModel
import com.dravorio.fieldco.ui.login.LoginSharedViewModel
import com.dravorio.fieldco.utils.processIndicator

class SignupFragment : Fragment() {
    private lateinit var binding : FragmentSignupBinding
    private lateinit var viewModel: SignupFragmetViewModel
    private lateinit var sharedViewModel: LoginSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSignupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an activity the method returns before anything is bound or observed, leaving
        // viewModel and sharedViewModel uninitialised.
        val application = activity?.application ?: return
        val dialog = context?.let { processIndicator("", it) } ?: throw NullPointerException()

        viewModel = ViewModelProviders.of(this, SignupFragmetViewModel.Factory(application,NetworkRepository))
            .get(SignupFragmetViewModel::class.java)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        sharedViewModel = activity?.let {
            val viewModel = ViewModelProviders.of(it).get(LoginSharedViewModel::class.java)

            if (viewModel != null) {
                viewModel
            } else {
                throw Exception("Invalid Activity")
            }
        } ?: throw Exception("Invalid Activity")

        // Only SIGN_UP events start signup; events meant for other fragment types fall through.
        sharedViewModel.bottomButtonClick.observe(viewLifecycleOwner, Observer {
            if (it == LoginActivityViewModel.FragmentType.SIGN_UP){
                viewModel.signup()
            }
        })

        // A null loading value is skipped, so the dialog keeps whatever state it already had.
        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            it?.let{
                if(it) dialog.show() else dialog.dismiss()
            }
        })

        // Unlike login, these values go straight to Snackbar.make without a getString lookup.
        viewModel.response.observe(viewLifecycleOwner, Observer {
            it?.let{
                val snack = Snackbar.make(binding.fragmentSignup, it, Snackbar.LENGTH_SHORT)
                snack.show()
            }
        })

        viewModel.snackbarText.observe(viewLifecycleOwner, Observer {
            it?.let {
                val snackbar: Snackbar = Snackbar.make(binding.fragmentSignup, it, Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        })


    }
}
