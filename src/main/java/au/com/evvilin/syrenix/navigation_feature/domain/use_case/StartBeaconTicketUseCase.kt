/*
 * Starts a beacon ticket through the repository's startBeaconTicket call and returns a Resource of
 * BeaconTicketResponse, with the same request type as the permit variant.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import javax.inject.Inject

class StartBeaconTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {

	/**
	 * The nullable request is forwarded without a check, whereas PayForTicketUseCase and
	 * StartTicketUseCase assert non-null first.
	 */
	suspend operator fun invoke(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse> {
		return repository.startBeaconTicket(beaconTicketRequest)
	}
}
