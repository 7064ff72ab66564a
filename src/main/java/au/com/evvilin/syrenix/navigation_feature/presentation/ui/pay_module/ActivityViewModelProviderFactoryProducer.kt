/*
 * Supplies the host activity's default ViewModelProvider.Factory, so view models are built the
 * same way the activity itself builds them.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelProviderFactoryProducer(
        private val fragment: Fragment
) : Function0<ViewModelProvider.Factory> {
    override operator fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
}
