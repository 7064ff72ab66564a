/*
 * Supplies view model creation extras for a fragment: the given producer's extras when there is
 * one, otherwise the host activity's defaults.
 */
package au.com.evvilin.syrenix.navigation_feature.presentation.ui.sessions_module.tabs.current_reservation

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class PayReservationAccessActivityViewModelExtras(

    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment

) : Function0<CreationExtras> {

    override fun invoke(): CreationExtras {

        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras

    }
}
