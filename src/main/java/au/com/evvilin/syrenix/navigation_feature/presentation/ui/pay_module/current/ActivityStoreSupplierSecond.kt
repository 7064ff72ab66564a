/*
 * Returns the ViewModelStore of the fragment's activity at invoke time; the fragment must be
 * attached or requireActivity throws.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.internal.Lambda

class ActivityStoreSupplierSecond(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0),
    Function0<ViewModelStore> {

  override fun invoke(): ViewModelStore {
    return fragment.requireActivity().viewModelStore
  }
}
