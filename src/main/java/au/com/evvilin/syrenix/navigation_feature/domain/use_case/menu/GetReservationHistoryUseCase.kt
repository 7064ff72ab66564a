/*
 * Exposes SyrenixRepository.getReservationHistory as a suspend call with no arguments that returns
 * a Resource of ReservationResponseDTO list.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetReservationHistoryUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * This is the same DTO type that AddReservationUseCase returns, here as a list that comes back
     * without sorting or filtering.
     */
    suspend operator fun invoke(): Resource<List<ReservationResponseDTO>> {
        return repository.getReservationHistory()
    }
}
