/*
 * Hands back the host activity's default view model factory, so view models built through it match
 * ones scoped to the activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PayReservationAccessActivityViewModelFactory(

    private val fragment: Fragment
    
) : Function0<ViewModelProvider.Factory> {
    
    override fun invoke(): ViewModelProvider.Factory {

        return fragment.requireActivity().defaultViewModelProviderFactory

    }
}
