/*
 * Collects the view model's register-customer events and turns each into UI: an error dialog, or a
 * success dialog whose continue button calls logoutApi. The call suspends while the flow is being
 * collected, so it must be launched in its own coroutine.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import android.view.View
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import com.afollestad.materialdialogs.MaterialDialog
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeRegisterCustomerFlow() {

    viewModel.eventRegisterCustomerFlow.collectLatest { event ->
        hideProgressBar()
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // An error without a body shows no dialog; only the log line is written.
                if (event.body != null)
                    dialog(event.header, event.body!!)
            }

            is UiEvent.RegisterCustomer -> {
                binding.registerStep3.visibility = View.GONE
                val context = requireContext()
                MaterialDialog(context).show {
                    title(text = getString(R.string.account_created))
                    message(text = getString(R.string.successful_created_account))
                    positiveButton()
                    positiveButton(R.string.action_continue) {
                        logoutApi()
                    }
                    // The success dialog cannot be dismissed by back or outside taps, so the
                    // continue button is the way out.
                    cancelable(false)
                }
            }
        }
    }
}
