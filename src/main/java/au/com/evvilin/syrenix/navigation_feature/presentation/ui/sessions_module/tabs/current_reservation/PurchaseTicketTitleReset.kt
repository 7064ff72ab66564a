/*
 * Dialog callback that puts the pay screen back in its purchase-ticket state: the toolbar shows
 * the purchase ticket title, the web view layout is hidden and isPaymentCcInputShown is set to
 * false.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import android.view.View
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

class PurchaseTicketTitleReset(val fragment: PayReservationAccessFragment): (MaterialDialog) -> Unit {
    override fun invoke(clicked: MaterialDialog) {
        fragment. binding.toolbarPayAccessTitle.text = fragment.getString(R.string. purchase_ticket)
        fragment.binding.payAccessWebViewLayout.visibility = View.GONE
        fragment.isPaymentCcInputShown = false
    }
}
