/*
 * Supplies CreationExtras for a view model lookup. It uses the given producer when one is set, and
 * otherwise the host activity's default extras.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

public class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /**
     * requireActivity throws if the fragment is not attached to an activity.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
