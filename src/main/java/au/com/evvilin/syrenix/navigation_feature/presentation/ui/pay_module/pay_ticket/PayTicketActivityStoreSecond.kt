/*
 * Returns the host activity's ViewModelStore, so view models kept there outlive this fragment and
 * are shared with its activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.pay_ticket

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class PayTicketActivityStoreSecond(private val fragment: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
