/*
 * Retrieves the active reservations through the injected repository; because no arguments are
 * taken, the layer below decides which reservations count as active.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetActiveReservationsUseCase @Inject constructor (private val repository: SyrenixRepository){

    suspend operator fun invoke(): Resource<List<ReservationResponseDTO>> {
        return repository.getActiveReservations()
    }
}
