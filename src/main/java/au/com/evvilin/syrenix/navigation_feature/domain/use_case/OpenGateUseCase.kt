/*
 * Forwards nullable Int zone and gate ids to the repository's openGate call and returns its
 * Unit-typed Resource as is.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class OpenGateUseCase @Inject constructor (private val repository: SyrenixRepository) {
        suspend operator fun invoke(zoneID: Int?, gateID: Int?): Resource<Unit> {
                return repository.openGate(zoneID, gateID)
        }
}
