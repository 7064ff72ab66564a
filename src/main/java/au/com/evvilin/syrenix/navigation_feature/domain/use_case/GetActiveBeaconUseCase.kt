/*
 * Takes no input and returns the repository's list of active beacon tickets wrapped in a Resource;
 * this use case adds no filtering or mapping of its own.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.BeaconTicketResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetActiveBeaconUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(): Resource<List<BeaconTicketResponse>> {
                return repository.getActiveBeacon()
        }
}
