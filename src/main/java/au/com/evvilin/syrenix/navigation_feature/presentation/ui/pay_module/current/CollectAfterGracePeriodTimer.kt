/*
 * Collects the after-grace-period timer and logs each value; non-empty values recompute the
 * overstay, and empty values are only logged.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber

suspend fun CurrentAccessTicketFragment.collectAfterGracePeriodTimer() =
    accessViewModel.afterGracePeriodTimer.collectLatest { state ->
        Timber.e("afterGracePeriodTimer == " + state)
        if (state.isNotEmpty()) {
            // collectLatest cancels this block if a newer value arrives before it finishes.
            reCalculateOverStay()
        }
    }
