/*
 * Hands a caller-built ReservationRequest to SyrenixRepository.addReservation and returns the
 * ReservationResponseDTO Resource it produces.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.ReservationRequest
import javax.inject.Inject

class AddReservationUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * A null request is not rejected here, so whatever the repository does with it decides what
     * the returned Resource holds.
     */
    suspend operator fun invoke(reservationRequest: ReservationRequest?): Resource<ReservationResponseDTO> {
        return repository.addReservation(reservationRequest)
    }
}
