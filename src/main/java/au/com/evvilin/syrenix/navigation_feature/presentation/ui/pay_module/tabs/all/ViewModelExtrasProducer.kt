/*
 * Supplies view-model creation extras: the optional producer's result when it is non-null,
 * otherwise the host activity's defaults. requireActivity throws IllegalStateException if the
 * fragment has no activity.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.tabs.all

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelExtrasProducer(
    private val extrasProducer: Function0<CreationExtras?>?,
    private val fragment: Fragment
) : Function0<CreationExtras> {
    public override fun invoke(): CreationExtras {
        val extras: CreationExtras? = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        } else {
            return fragment.requireActivity().defaultViewModelCreationExtras
        }
    }
}
