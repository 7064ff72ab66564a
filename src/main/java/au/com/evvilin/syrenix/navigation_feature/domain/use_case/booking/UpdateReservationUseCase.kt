/*
 * Hands two ids, tId then vId, to SyrenixRepository.updateReservation and returns its Resource of
 * Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.booking

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class UpdateReservationUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The order is fixed as tId then vId, and because both are Long? a swapped call site would
     * still compile.
     */
    suspend operator fun invoke(tId: Long?, vId: Long?): Resource<Unit> {
        return repository.updateReservation(tId, vId)
    }
}
