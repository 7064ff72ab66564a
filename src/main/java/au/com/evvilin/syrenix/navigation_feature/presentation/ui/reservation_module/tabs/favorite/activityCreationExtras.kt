/*
 * Gives the creation extras for an activity-scoped ViewModel: the caller's producer result when
 * one is given, otherwise the host activity's defaults.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.reservation_module.tabs.favorite

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal fun Fragment.activityCreationExtras(extrasProducer: (() -> CreationExtras)?): CreationExtras {
    return extrasProducer?.invoke() ?: this.requireActivity().defaultViewModelCreationExtras
}
