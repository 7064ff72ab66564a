/*
 * Emits 0 to 1439, each value after a 60-second delay, so the last value arrives after 1440
 * minutes, which is 24 hours.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun afterGracePeriodTimerFlow(): Flow<Int> = flow {
    for (i in 0 until 1440) {
        delay(60000)
        emit(i)

    }
}
