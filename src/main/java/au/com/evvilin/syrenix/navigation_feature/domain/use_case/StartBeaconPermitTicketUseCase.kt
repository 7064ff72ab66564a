/*
 * Starts a beacon permit ticket by sending a BeaconTicketRequest to the repository and returning
 * the BeaconTicketResponse it gives, wrapped in Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.BeaconTicketRequest
import javax.inject.Inject

/**
 * Unlike StartTicketUseCase, this class applies no null assertion, so a null request reaches the
 * repository as it is.
 */
class StartBeaconPermitTicketUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * Calls repository.startBeaconPermitTicket (api/ipark/beacon/permit/start) with the request
	 * passed unchanged.
	 */
	suspend operator fun invoke(beaconTicketRequest: BeaconTicketRequest?): Resource<BeaconTicketResponse> =
		repository.startBeaconPermitTicket(beaconTicketRequest)
}
