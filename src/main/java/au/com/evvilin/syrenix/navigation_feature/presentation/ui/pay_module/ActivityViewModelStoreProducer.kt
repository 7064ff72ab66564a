/*
 * Hands out the host activity's ViewModelStore, so view models kept there outlive this fragment
 * and are shared across the activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(
        private val fragment: Fragment
) : Function0<ViewModelStore> {
    override operator fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
}
