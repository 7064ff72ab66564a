/*
 * Counts minutes: it waits 60 seconds before each emit of 0 through 1439 and finishes after 24
 * hours.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun firstTicketTimerFlow(): Flow<Int> = flow {
    for (i in 0 until 1440) {
        delay(60000)
        emit(i)
    }
}
