/*
 * A shared dialog callback that receives the MaterialDialog and does nothing, for buttons that
 * need no extra action.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import com.afollestad.materialdialogs.MaterialDialog

internal object PayOnExitNoopCallback : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        // do nothing
    }
}
