/*
 * A function object of type (Unit) -> Unit whose only work is to write one debug log line, so it
 * can be passed wherever such a callback is expected.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import timber.log.Timber

internal object CurrentTicketTimerFinished : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        Timber.d("currentTicketTimer FINISHED")
    }
}
