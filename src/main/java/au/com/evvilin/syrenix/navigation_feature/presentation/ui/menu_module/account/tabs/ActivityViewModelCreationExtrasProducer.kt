package au.com.evvilin.syrenix.navigation_feature.presentation.ui.menu_module.account.tabs

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies the [androidx.lifecycle.viewmodel.CreationExtras] for an Activity-scoped ViewModel.
 *
 * Used as the `extrasProducer` component of [androidx.fragment.app.FragmentViewModelLazyKt.activityViewModels].
 * If a custom [extrasProducer] was provided by the caller it is forwarded as-is; otherwise the
 * Activity's own [defaultViewModelCreationExtras] are used.
 *
 * Constructor properties:
 * @property extrasProducer Optional custom extras factory; `null` falls back to the Activity's defaults
 * @property fragment       The Fragment used to resolve the Activity's default extras when no producer is set
 */
class ActivityViewModelCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    /** Returns the appropriate [androidx.lifecycle.viewmodel.CreationExtras] for ViewModel creation. */
    override fun invoke(): CreationExtras {
        // The fallback is used only when no producer is given. When the fallback runs,
        // requireActivity throws IllegalStateException if the fragment is detached.
        return extrasProducer?.invoke()
            ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
