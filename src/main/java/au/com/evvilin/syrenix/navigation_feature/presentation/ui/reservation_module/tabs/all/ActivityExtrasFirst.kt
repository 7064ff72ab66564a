/*
 * Supplies CreationExtras for an activity-scoped ViewModel lookup. The given producer's result
 * wins when it is non-null; otherwise the hosting activity's default extras are used.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

class ActivityExtrasFirst(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val activityFragment: Fragment
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activityFragment.requireActivity().defaultViewModelCreationExtras
    }
}
