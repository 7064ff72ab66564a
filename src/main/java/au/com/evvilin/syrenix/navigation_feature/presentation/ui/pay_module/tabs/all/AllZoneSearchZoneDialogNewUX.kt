package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import au.com.evvilin.syrenix.R

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.input.input

import java.util.concurrent.CancellationException

/**
 * The zone search that ZonesViewModel.searchZone asks the list tab to open. The text entered
 * filters the tab's list and goes to the callback as a success; cancelling gives the callback a
 * failure instead.
 */
internal class AllZoneSearchZoneDialogNewUX(
    private val fragment: AllZoneFragment,
    private val callback: (Result<Any>) -> Unit
) {

    fun show() {
        MaterialDialog(fragment.requireContext()).show {
            title(R.string.search_zone)
            input(hintRes = R.string.search_hint) { _, text ->
                // searchZoneList compares against lower-cased zone fields.
                fragment.searchZoneList(text.toString().lowercase())
                callback(Result.success(text.toString()))
            }
            positiveButton(R.string.action_ok)
            negativeButton(R.string.cancel_action) {
                callback(Result.failure(CancellationException()))
            }
        }
    }
}
