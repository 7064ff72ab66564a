/*
 * Hands back the host activity's default view model factory, so view models built through it use
 * the activity's factory rather than the fragment's.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactoryProducer(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
