/*
 * Supplies ViewModel creation extras for a fragment, preferring the caller's producer and
 * otherwise using the host activity's defaults.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PayTicketActivityExtrasSecond(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
): () -> CreationExtras by {
    /**
     * Runs on each invoke; requireActivity throws if the fragment is not attached.
     */
    extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
