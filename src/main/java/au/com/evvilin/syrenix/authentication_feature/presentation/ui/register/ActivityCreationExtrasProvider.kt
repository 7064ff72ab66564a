package au.com.evvilin.syrenix.authentication_feature.presentation.ui.register

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Return default [CreationExtras] from the activity hosting [activityOwner].
 *
 * @param extrasProducer an optional override of the default [CreationExtras] returned from the
 * activity hosting [activityOwner].
 */
public class ActivityCreationExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    internal val activityOwner: Fragment
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // A given producer always takes priority. The activity defaults are read only without one,
        // and that path needs the fragment attached.
        return extrasProducer?.invoke() ?: activityOwner.requireActivity().defaultViewModelCreationExtras
    }
}
