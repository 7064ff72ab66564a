/*
 * Calls SyrenixRepository.resentEmailReservationTicket with a ticket id and returns a Resource of
 * Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class ResendReservationEmailUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * A null ticketID is forwarded unchecked, so only the Resource state tells the caller the
     * outcome.
     */
    suspend operator fun invoke(ticketID: Long?): Resource<Unit> {
        return repository.resentEmailReservationTicket(ticketID)
    }
}
