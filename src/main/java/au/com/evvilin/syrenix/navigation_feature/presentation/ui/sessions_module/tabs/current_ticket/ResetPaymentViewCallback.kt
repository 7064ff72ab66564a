/*
 * A dialog callback that takes the fragment back from the payment web view to ticket purchase: it
 * resets the toolbar title, hides the payment layout and clears the card-input flag.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import android.view.View
import au.com.evvilin.syrenix.R
import com.afollestad.materialdialogs.MaterialDialog

internal class ResetPaymentViewCallback(
    private val fragment: CurrentSessionAccessFragment,
) : (MaterialDialog) -> Unit {
    override operator fun invoke(it: MaterialDialog) {
        with(fragment.binding) {
            toolbarViewCurrentAccessTitle.text = fragment.getString(R.string.purchase_ticket)
            payAccessWebViewLayout.visibility = View.GONE
            fragment.isPaymentCcInputShown = false
        }
    }
}
