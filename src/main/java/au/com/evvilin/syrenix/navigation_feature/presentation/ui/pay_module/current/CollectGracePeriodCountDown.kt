/*
 * Watches the grace-period countdown and acts only on "finished", matched in any letter case; it
 * then starts the over-grace-period timer and shows the grace-period phase.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentAccessTicketFragment.collectGracePeriodCountDown() =
    accessViewModel.gracePeriodCountDown.collectLatest { state ->
        Timber.e("gracePeriodCountDown == " + state)
        // Any other value, including an empty one, is only logged.
        if (state.equals(other = "finished", ignoreCase = true)) {
            timerForTicketOverGracePeriodTime()
            showGracePeriodPhase()
        }
    }
