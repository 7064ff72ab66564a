/*
 * A single shared collector that only prints each grace-period tick; unlike the other collectors
 * shown, it updates no state.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import kotlinx.coroutines.flow.FlowCollector

object GracePeriodTimerCollector : FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        println("gracePeriodCountDown $value")
    }

}
