/*
 * Hands out the host activity's default ViewModelProvider.Factory, so view models created with it
 * use the activity's factory, not the fragment's.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

public class ActivityOwnerFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
