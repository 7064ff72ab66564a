/*
 * Mirrors StopBeaconTicketUseCase for permit tickets, sending an ExitBeaconRequest to
 * stopPermitBeaconTicket and returning a Resource with no payload.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import javax.inject.Inject

class StopPermitBeaconTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * There is no null check, so a null request is handed on to the repository.
     */
    suspend operator fun invoke(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit> {
        return repository.stopPermitBeaconTicket(beaconTicketRequest)
    }
}
