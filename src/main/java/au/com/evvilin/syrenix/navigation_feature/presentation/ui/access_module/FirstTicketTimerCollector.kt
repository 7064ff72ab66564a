/*
 * Turns each integer tick into a string and assigns it to the view model's first-timer countdown
 * value, printing the value before storing it.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.access_module

import kotlinx.coroutines.flow.FlowCollector

class FirstTicketTimerCollector<T> constructor(var viewModel: AccessViewModel): FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        println("firstTimerCountDown $value")
        viewModel._firstTimerCountDown.value= value.toString()
    }
}
