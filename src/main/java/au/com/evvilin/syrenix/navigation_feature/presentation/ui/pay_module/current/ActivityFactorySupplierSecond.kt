/*
 * Supplies the default ViewModelProvider.Factory of the fragment's host activity, looked up afresh
 * on each invoke; requireActivity throws if the fragment is detached.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.internal.Lambda

class ActivityFactorySupplierSecond(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0),
    Function0<ViewModelProvider.Factory> {

  override fun invoke(): ViewModelProvider.Factory {
    return fragment.requireActivity()
        .defaultViewModelProviderFactory
  }
}
