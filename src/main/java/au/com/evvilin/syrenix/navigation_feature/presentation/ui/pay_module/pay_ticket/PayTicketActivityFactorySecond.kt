/*
 * Returns the host activity's default ViewModel factory, so view models are built as the activity
 * itself would build them.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class PayTicketActivityFactorySecond(private val fragment: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Call only while the fragment is attached, or requireActivity throws.
        return fragment.requireActivity()
            .defaultViewModelProviderFactory
    }
}
