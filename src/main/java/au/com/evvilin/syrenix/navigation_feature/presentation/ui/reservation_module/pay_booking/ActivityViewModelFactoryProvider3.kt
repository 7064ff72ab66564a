/*
 * Supplies the host activity's default ViewModel factory to a fragment, looked up on each invoke.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider3 constructor(private val fragment: Fragment) :
    Function0<ViewModelProvider.Factory> {
    /**
     * requireActivity throws IllegalStateException if the fragment is not attached to an activity.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
