/*
 * Supplies the creation extras for a view model scoped to the fragment's activity: the given
 * producer's result when one was passed, otherwise the activity's default extras.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
