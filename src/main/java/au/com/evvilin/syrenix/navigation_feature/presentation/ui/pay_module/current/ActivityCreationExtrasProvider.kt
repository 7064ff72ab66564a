/*
 * Supplies ViewModel creation extras for a fragment: it uses the caller's producer when one is
 * given, and otherwise falls back to the host activity's default extras.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // requireActivity throws if the fragment is not attached, so this should only be invoked
        // while it is attached.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
