/*
 * Handles the menu view model's delete-customer results. An error shows its dialog and hides the
 * progress bar. Success hides the bar, opens MainActivity as a fresh task, clears the saved
 * auto-login flag, email and password, and then finishes the current activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import android.content.Intent
import au.com.evvilin.syrenix.authentication_feature.presentation.ui.MainActivity
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import au.com.evvilin.syrenix.navigation_feature.NavigationActivity
import timber.log.Timber

internal suspend fun UserDetailsFragment.collectDeleteCustomerEvents() {
    menuViewModel.deleteCustomerFlow.collect { event ->
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                event.body?.let { dialog(event.header, it) }
                (activity as? NavigationActivity)?.hideProgressBar()
            }
            is UiEvent.DeleteCustomer -> {
                Timber.e("UiEvent.DeleteCustomer")
                (activity as? NavigationActivity)?.hideProgressBar()
                val intent = Intent(requireActivity(), MainActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK discards the existing task's back stack, so
                // Back cannot return here after deletion.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                startActivity(intent)
                loginViewModel.saveIsAutoLogin(false)
                loginViewModel.saveEmail("")
                loginViewModel.savePassword("")
                requireActivity().finish()
            }
        }
    }
}
