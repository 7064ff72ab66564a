/*
 * Forwards a zone id, null allowed, to the repository's favourite-zone deletion and returns its
 * Unit-typed Resource as is.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class DeleteFavoriteZoneUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(zoneId: Long?): Resource<Unit> {
                return repository.deleteFavZone(zoneId = zoneId)
        }
}
