/*
 * Dialog callback that takes a fee's calculated duration in minutes and applies it as the selected
 * time, both in the on-screen text and in the view model.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import au.com.evvilin.syrenix.authentication_feature.presentation.utils.Utils
import au.com.evvilin.syrenix.core.data.datasource.model.Fee

import com.afollestad.materialdialogs.MaterialDialog

class PayTicketFeeDialogAction(private val fee: Fee, private val fragment: PayTicketFragment): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // Splits the duration into whole hours and leftover minutes, so 135 gives 2 and 15; a null
        // duration throws here.
        val hours = fee.calculatedDuration!!.toInt() / 60
        val minutes = fee.calculatedDuration!!.toInt() % 60
        fragment.binding.payTicketTime.text = Utils.convertDurationToDisplayText(hours, minutes, fragment.requireContext())
        fragment.payTicketViewModel.selectedHours = hours
        fragment.payTicketViewModel.selectedMinutes = minutes
    }
}
