/*
 * Cancels a reservation by id through SyrenixRepository.cancelReservation and reports the outcome
 * as a Resource of Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CancelReservationUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * A null id passes straight through, and since no state is kept, every repeated call reaches
     * the repository again.
     */
    suspend operator fun invoke(id: Long?): Resource<Unit> {
        return repository.cancelReservation(id)
    }
}
