/*
 * Ends a beacon ticket by sending an ExitBeaconRequest to the repository and returning a Resource
 * that carries no payload.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.ExitBeaconRequest
import javax.inject.Inject

class StopBeaconTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {
    /**
     * The parameter is named beaconTicketRequest, but its type is the exit request, and a null
     * value is forwarded unchecked.
     */
    suspend operator fun invoke(beaconTicketRequest: ExitBeaconRequest?): Resource<Unit> {
        return repository.stopBeaconTicket(beaconTicketRequest)
    }
}
