package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the default [ViewModelProvider.Factory] of the Activity that owns
 * the given [Fragment].
 */
class ActivityViewModelFactoryProducer2(
    private val fragment: Fragment
) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Matches the Activity store, so ViewModels are built by the Activity's factory. Throws if the
     * fragment is detached.
     */
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory

}
