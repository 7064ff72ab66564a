/*
 * Looks up a reservation's status by id through the repository.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationStatusResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetReservationStatusUseCase @Inject constructor (private val repository: SyrenixRepository) {

    /**
     * The nullable id is forwarded unchecked, and the Resource of ReservationStatusResponse comes
     * back exactly as the repository built it.
     */
    suspend operator fun invoke(id: Long?): Resource<ReservationStatusResponse> {
        return repository.reservationStatus(id)
    }
}
