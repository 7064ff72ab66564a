/*
 * Handles a dialog's add-registration button. It closes the dialog captured at construction,
 * stores reservation stage 2 through the booking view model, and opens the add-vehicle screen.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import androidx.navigation.fragment.findNavController
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

internal class PayBookingFragmentAddRegoLambda(
    val dialog: MaterialDialog,
    val fragment: PayBookingFragment,
) : Function1<MaterialDialog, Unit> {
    override fun invoke(materialDialog: MaterialDialog) {
        // This closes the captured dialog; the dialog passed to invoke is ignored.
        dialog.dismiss()
        fragment.payBookingViewModel.saveReservationStage(2)
        fragment.findNavController().navigate(R.id.action_payBookingFragment_to_addVehicleFragment3)
    }
}
