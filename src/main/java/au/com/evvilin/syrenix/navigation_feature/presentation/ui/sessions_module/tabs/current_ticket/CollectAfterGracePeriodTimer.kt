/*
 * Each non-empty value from the view model's after-grace-period timer triggers an overstay
 * recalculation; empty values are ignored.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentSessionAccessFragment.collectAfterGracePeriodTimer() {
    accessViewModel.afterGracePeriodTimer.collectLatest {
        Timber.e("afterGracePeriodTimer == $it")
        if (it.isNotEmpty()) {
            reCalculateOverStay()
        }
    }
}
