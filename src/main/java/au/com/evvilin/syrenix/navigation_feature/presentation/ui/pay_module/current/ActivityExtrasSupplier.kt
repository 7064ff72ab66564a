/*
 * Supplies CreationExtras for building view models, preferring extras from an optional producer
 * and otherwise using those of the fragment's host activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.current

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

import kotlin.jvm.internal.Lambda

class ActivityExtrasSupplier(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0),
    Function0<CreationExtras> {

  // Falls back to the activity's default extras when the producer gives none
  override fun invoke(): CreationExtras {
    var extras: CreationExtras?
    return if (extrasProducer?.invoke().also {
            extras = it
        } != null) {
      extras!!
    } else {
      fragment.requireActivity()
          .defaultViewModelCreationExtras
    }
  }
}
