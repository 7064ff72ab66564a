package au.com.evvilin.syrenix.navigation_feature.presentation.ui.pay_module.barcode

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Supplies the [CreationExtras] from [extrasProducer], or else the default
 * [CreationExtras] of the Activity that owns the given [Fragment].
 */
class ActivityCreationExtrasProducer2(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * A non-null extrasProducer decides the result. Only when it is null are the Activity's
     * defaults used, and that path throws if the fragment is detached.
     */
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

}
