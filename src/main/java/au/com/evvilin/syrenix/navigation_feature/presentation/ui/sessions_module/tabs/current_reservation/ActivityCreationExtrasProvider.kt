package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Uses the given producer's extras, falling back to the activity's default
 * creation extras when there is no producer or it yields null.
 */
internal fun Fragment.activityViewModelCreationExtras(
    extrasProducer: (() -> CreationExtras)?
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
