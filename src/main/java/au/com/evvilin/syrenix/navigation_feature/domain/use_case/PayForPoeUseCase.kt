/*
 * Submits a POE payment by passing a zone id and PoeRequest to the repository's payPOE; neither
 * argument is checked here, so nulls reach the repository.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.PoeRequest
import javax.inject.Inject

class PayForPoeUseCase @Inject constructor (private val repository: SyrenixRepository) {

        suspend operator fun invoke(zoneId: Long?, poeRequest: PoeRequest?): Resource<Unit> {
                return repository.payPOE(zoneId = zoneId, poeRequest)
        }
}
