/*
 * Dialog callback that restores the purchase view: it sets the toolbar title back to the
 * purchase-ticket text, hides the payment web view layout and clears isPaymentCcInputShown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import android.view.View
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

class ResetPurchaseTitleAction(private val fragment: CurrentAccessTicketFragment) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        fragment.binding.toolbarViewCurrentAccessTitle.text = fragment.getString(R.string.purchase_ticket)
        fragment.binding.payAccessWebViewLayout.visibility = View.GONE
        fragment.isPaymentCcInputShown = false
    }
}
