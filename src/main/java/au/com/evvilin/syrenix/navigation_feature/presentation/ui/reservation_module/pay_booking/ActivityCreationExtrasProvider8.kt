/*
 * Supplies ViewModel creation extras for a fragment, preferring a caller-supplied producer and
 * otherwise falling back to its host activity's defaults.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.pay_booking

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider8 constructor(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    /**
     * The activity fallback is used only when extrasProducer is null; requireActivity throws if
     * the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
