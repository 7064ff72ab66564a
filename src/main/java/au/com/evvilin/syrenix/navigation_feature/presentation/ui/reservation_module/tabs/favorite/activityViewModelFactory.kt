/*
 * Returns the host activity's default ViewModel factory; requireActivity throws if the fragment is
 * not attached.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal fun Fragment.activityViewModelFactory(): ViewModelProvider.Factory {
    return this.requireActivity().defaultViewModelProviderFactory
}
