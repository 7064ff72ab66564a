package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [ViewModelStore] of the Activity that owns the given [Fragment].
 */
class ActivityViewModelStoreProducer2(
    private val fragment: Fragment
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * Using the Activity's store shares the ViewModel across its fragments. Throws if the fragment
     * is not attached.
     */
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore

}
