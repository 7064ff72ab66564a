/*
 * Returns a lambda that, when invoked, yields the producer's extras, or else the host activity's
 * default creation extras.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Nothing runs until the lambda is invoked, and requireActivity throws if the fragment is
 * unattached then.
 */
public fun Fragment.defaultViewModelCreationExtras2(
    extrasProducer: (() -> CreationExtras)?
): () -> CreationExtras = {
    extrasProducer?.invoke() ?: requireActivity().defaultViewModelCreationExtras
}
