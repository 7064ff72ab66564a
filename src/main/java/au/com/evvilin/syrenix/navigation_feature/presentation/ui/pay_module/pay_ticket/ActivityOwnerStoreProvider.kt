/*
 * Returns the host activity's ViewModelStore, so view models kept there are scoped to the activity
 * rather than this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

public class ActivityOwnerStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
