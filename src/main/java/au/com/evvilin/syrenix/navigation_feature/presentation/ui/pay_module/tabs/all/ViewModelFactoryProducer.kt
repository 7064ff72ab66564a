/*
 * Returns the host activity's default view-model factory each time it is invoked. The fragment
 * must be attached to an activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProducer(private val f: Fragment) : Function0<ViewModelProvider.Factory> {
    public override fun invoke(): ViewModelProvider.Factory {
        return f.requireActivity().defaultViewModelProviderFactory
    }
}
