/*
 * Waits until the grace-period countdown emits "finished", in any letter case, then starts the
 * over-grace-period timer and switches the screen to the grace-period phase.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentSessionAccessFragment.collectGracePeriodCountDown() {
    accessViewModel.gracePeriodCountDown.collectLatest {
        Timber.e("gracePeriodCountDown == $it")
        if (it.equals("finished", ignoreCase = true)) {
            timerForTicketOverGracePeriodTime()
            showGracePeriodPhase()
        }
    }
}
