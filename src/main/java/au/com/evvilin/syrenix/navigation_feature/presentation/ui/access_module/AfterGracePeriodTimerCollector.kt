/*
 * Collects integer ticks and assigns each one, as text, to the view model's after-grace-period
 * timer value, printing it to standard output first.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import kotlinx.coroutines.flow.FlowCollector

class AfterGracePeriodTimerCollector<T> constructor(var viewModel: AccessViewModel): FlowCollector<Int> {

    override suspend fun emit(value: Int) {
        println ("afterGracePeriodTimerCountDown $value")
        viewModel._afterGracePeriodTimer.value= value.toString()
    }

}
