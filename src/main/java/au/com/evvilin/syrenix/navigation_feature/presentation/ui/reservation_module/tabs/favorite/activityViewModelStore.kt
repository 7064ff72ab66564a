package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Uses the activity's store so fragments of one activity share view models; throws if detached.
 */
internal fun Fragment.activityViewModelStore(): ViewModelStore {
    val owner: ViewModelStoreOwner = this.requireActivity()
    val store: ViewModelStore = owner.viewModelStore
    return store
}
