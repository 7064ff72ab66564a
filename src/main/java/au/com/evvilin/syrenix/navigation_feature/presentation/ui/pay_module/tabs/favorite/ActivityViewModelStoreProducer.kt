/*
 * Returns the host activity's view model store, so a view model obtained through it is shared with
 * the activity and outlives the fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer (
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
