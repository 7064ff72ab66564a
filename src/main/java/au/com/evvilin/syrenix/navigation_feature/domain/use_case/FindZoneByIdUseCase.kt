/*
 * Fetches one zone by id from the repository, passing a possibly null id straight through and
 * returning the repository's Resource of FindZoneResponse without change.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class FindZoneByIdUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(zoneId: Long?): Resource<FindZoneResponse> {
                return repository.findZoneById(zoneId)
        }
}
