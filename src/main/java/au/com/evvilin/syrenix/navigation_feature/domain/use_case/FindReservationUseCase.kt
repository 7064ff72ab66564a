/*
 * Looks up a reservation by id through the repository; the Resource's data type is itself
 * nullable, so callers must handle a null ReservationResponseDTO inside the Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class FindReservationUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(id: Long?): Resource<ReservationResponseDTO?> {
                return repository.findReservationZoneById(id)
        }
}
