/*
 * Dialog callback that restores the purchase screen by putting back the purchase title, hiding the
 * web view layout and clearing isPaymentCcInputShown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.core.view.isVisible

import au.com.evvilin.syrenix.R

import com.afollestad.materialdialogs.MaterialDialog

class PayTicketResetDialogAction(private val fragment: PayTicketFragment): (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {

        fragment.binding.toolbarPayTicketTitle.text = fragment.getString(R.string.purchase_ticket)
        fragment.binding.payTicketWebViewLayout.isVisible = false
        fragment.isPaymentCcInputShown = false
    }
}
