/*
 * Returns the host activity's view model store, so view models held there are shared with the
 * activity and outlive this fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PayReservationAccessActivityViewModelStore(
    private val fragment: Fragment
) : Function0<ViewModelStore> {
    
    override fun invoke(): ViewModelStore {

        return fragment.requireActivity().viewModelStore

    }
}
