/*
 * Collects the first-timer countdown and logs each value; each non-empty value refreshes the first
 * timer, then triggers a fee calculation.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentAccessTicketFragment.collectFirstTimerCountDown() =
    accessViewModel.firstTimerCountDown.collectLatest { result ->
        Timber.e("firstTimerCountDownFlow == " + result)
        if (result.isNotEmpty()) {
            // The timer is updated before calculateFeeApi in each pass.
            updateFirstTimer()
            calculateFeeApi()
        }
    }
