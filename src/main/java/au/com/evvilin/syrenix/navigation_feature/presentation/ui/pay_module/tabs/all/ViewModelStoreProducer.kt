/*
 * Returns the host activity's view-model store, so view models obtained through it are scoped to
 * the activity rather than the fragment.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val f: Fragment) :
    Function0<ViewModelStore> {
    public override fun invoke(): ViewModelStore {
        return f.requireActivity().viewModelStore
    }
}
