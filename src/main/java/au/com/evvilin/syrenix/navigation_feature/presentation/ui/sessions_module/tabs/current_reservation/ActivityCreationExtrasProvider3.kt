/*
 * Wraps an optional extras producer in a lambda that falls back to the host activity's default
 * view model creation extras.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * requireActivity is reached only when no producer is given, and only when the returned lambda
 * runs.
 */
public fun Fragment.defaultViewModelCreationExtras3(
    extrasProducer: (() -> CreationExtras)?
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
