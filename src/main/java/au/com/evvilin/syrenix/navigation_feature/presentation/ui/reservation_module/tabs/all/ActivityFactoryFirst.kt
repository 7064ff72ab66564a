/*
 * Returns the hosting activity's default ViewModelProvider.Factory on each call. requireActivity
 * throws IllegalStateException if the fragment is not attached at that moment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityFactoryFirst(private val activityFragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activityFragment.requireActivity().defaultViewModelProviderFactory
    }
}
