/*
 * Supplies the host activity's view model store, so fragments share activity-scoped instances.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override operator fun invoke(): ViewModelStore {
        // requireActivity throws if the fragment is detached when called.
        return fragment.requireActivity().viewModelStore
    }
}
