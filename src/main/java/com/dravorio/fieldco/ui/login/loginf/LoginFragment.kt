/*
 * Shows the login form and wires it to a fragment-scoped view model and to a view model shared
 * with the host activity. A bottom-button event from the shared model carrying LOGIN starts login
 * on the fragment's view model. That model's loading, error, snackbar and login-status streams
 * then drive a progress dialog, an error display, a snackbar and the shared login status. The
 * fragment's view model must exist before it is bound to the layout and before any stream is
 * observed.
 */
package com.dravorio.fieldco.ui.login.loginf

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.material.snackbar.Snackbar
import com.dravorio.fieldco.base.BaseFragment
import com.dravorio.fieldco.databinding.FragmentLoginBinding
import com.dravorio.fieldco.network.NetworkRepository
import com.dravorio.fieldco.ui.login.LoginActivityViewModel
import com.dravorio.fieldco.ui.login.LoginSharedViewModel
import com.dravorio.fieldco.utils.LoggedInfo
import com.dravorio.fieldco.utils.processIndicator
import com.dravorio.fieldco.utils.showError

class LoginFragment : BaseFragment() {
    private lateinit var binding: FragmentLoginBinding
    private lateinit var viewModel: LoginFragmentViewModel
    private lateinit var sharedViewModel: LoginSharedViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentLoginBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory receives a LoggedInfo built from the fragment's context; the cast throws if
        // the fragment has no context at this point.
        viewModel = ViewModelProviders.of(
            this,
            LoginFragmentViewModel.Factory(
                LoggedInfo(context as Context),
                NetworkRepository
            )
        ).get(LoginFragmentViewModel::class.java)

        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Scoping to the activity returns the same instance the activity and sibling fragments
        // use; a fragment with no activity throws here.
        sharedViewModel = activity?.let {
            val viewModel = ViewModelProviders.of(it).get(LoginSharedViewModel::class.java)

            if (viewModel != null) {
                viewModel
            } else {
                throw Exception("Invalid Activity")
            }
        } ?: throw Exception("Invalid Activity")

        // Button events are shared across fragment types, so only LOGIN triggers login here and
        // other types are ignored.
        sharedViewModel.bottomButtonClick.observe(viewLifecycleOwner, Observer {
            if (it == LoginActivityViewModel.FragmentType.LOGIN) {
                viewModel.login()
            }
        })

        // One dialog is built per view creation and reused; each isLoading value shows or hides
        // that same instance.
        val dialog = context?.let { processIndicator("", it) } ?: throw NullPointerException()

        viewModel.isLoading.observe(viewLifecycleOwner, Observer {
            if (it) dialog.show() else dialog.dismiss()
        })

        viewModel.errorText.observe(viewLifecycleOwner, Observer {
            it?.let {
                showError(binding.fragmentLogin, it)
            }
        })

        // The value is a string resource id, resolved through getString before the snackbar is
        // built.
        viewModel.snacbarText.observe(viewLifecycleOwner, Observer {
            it?.let {
                val snackbar: Snackbar =
                    Snackbar.make(binding.fragmentLogin, getString(it), Snackbar.LENGTH_SHORT)
                snackbar.show()
            }
        })

        // Each login status is copied into the shared model so observers of that model receive the
        // result.
        viewModel.loginStatus.observe(viewLifecycleOwner, Observer {
            sharedViewModel.loginStatus.value = it
        })
    }


}
