/*
 * Returns the repository's active permit beacon as a single PermitBeaconTicketResponse in a
 * Resource, not as a list like the plain beacon use case returns.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.PermitBeaconTicketResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetActivePermitBeaconUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(): Resource<PermitBeaconTicketResponse> {
                return repository.getActivePermitBeacon()
        }
}
