/*
 * Dialog callback that resets the pay-access fragment: it sets the toolbar title to the
 * purchase_ticket string, hides the web-view layout and clears isPaymentCcInputShown.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import android.view.View
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

class ResetPayAccessTitleAction(
    private val fragment: PayAccessFragment,
) : (MaterialDialog) -> Unit {
    override
    fun invoke(
        it: MaterialDialog,
    ) {
        fragment.binding.toolbarPayAccessTitle.text = fragment.getString(R.string.purchase_ticket)
        fragment.binding.payAccessWebViewLayout.visibility = View.GONE
        fragment.isPaymentCcInputShown = false
    }
}
