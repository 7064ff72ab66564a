/*
 * Collects email-validation events from the view model and updates the register screen to match.
 * An error is logged and shown as a dialog, and when its header matches the username-unavailable
 * title, the email field is also marked. A successful validation moves the form from step 1 to
 * step 2. It swaps the visible step panels and toolbar buttons, highlights the vehicle tab over
 * the personal and confirm tabs, and saves stage 2 in the view model. The call suspends while
 * collecting, so it must be launched in a coroutine.
 */
package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.presentation.utils.UiEvent
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun RegisterFragment.observeValidateEmailFlow() {

    viewModel.eventValidateEmailFlow.collectLatest { event ->
        hideProgressBar()
        when (event) {
            is UiEvent.ErrorDialog -> {
                Timber.e("Error = $event.errorString")
                // The header is compared ignoring case, so any casing of the unavailable title
                // sets the email field error; the dialog below is shown in either case.
                if (event.header.equals(
                        getString(R.string.username_unavailable_title),
                        ignoreCase = true
                    )
                ) {
                    binding.registerEmail.error =
                        getString(R.string.username_unavailable_title)
                }
                dialog(event.header, event.body!!)
            }
            is UiEvent.ValidateEmail -> {
                Timber.e("UiEvent.ValidateEmail")
                binding.registerStep1.visibility = View.GONE
                binding.registerStep2.visibility = View.VISIBLE
                binding.registerStep3.visibility = View.GONE
                binding.toolbarRegisterCancel.visibility = View.GONE
                binding.toolbarRegisterBack.visibility = View.VISIBLE
                binding.toolbarRegisterNext.visibility = View.VISIBLE
                binding.registerMenuPersonal.background =
                    ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuPersonal.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_1
                    )
                )
                binding.registerMenuVehicle.background = ResourcesCompat.getDrawable(
                    resources,
                    R.drawable.rounded_top_corner_light_grey,
                    null
                )
                binding.registerMenuVehicle.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.status_bar
                    )
                )
                binding.registerMenuConfirm.background =
                    ResourcesCompat.getDrawable(resources, R.color.transparent, null)
                binding.registerMenuConfirm.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.text_color_1
                    )
                )
                // Records stage 2 in the view model, matching the vehicle tab highlighted above.
                viewModel.saveMenuStage(2)
            }
        }
    }
}
