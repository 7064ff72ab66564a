/*
 * Supplies CreationExtras for a view model scoped to the fragment's host activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * A null extrasProducer falls back to the activity's defaults; requireActivity throws if the
     * fragment is detached.
     */
    override operator fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
