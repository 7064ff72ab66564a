/*
 * Returns the hosting activity's ViewModelStore, so ViewModels held there outlive this fragment
 * and are shared at activity scope.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityStoreFirst(private val activityFragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activityFragment.requireActivity().viewModelStore
    }
}
