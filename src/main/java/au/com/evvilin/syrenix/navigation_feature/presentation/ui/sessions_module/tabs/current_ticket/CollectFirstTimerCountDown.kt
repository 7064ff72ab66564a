/*
 * Each non-empty first-timer countdown value refreshes the first timer display and then asks for a
 * fresh fee calculation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentSessionAccessFragment.collectFirstTimerCountDown() {
    accessViewModel.firstTimerCountDown.collectLatest {
        Timber.e("firstTimerCountDownFlow == $it")
        if (it.isNotEmpty()) {
            updateFirstTimer()
            calculateFeeApi()
        }
    }
}
