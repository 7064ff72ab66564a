/*
 * Lists zones for a country id through the repository's getAllZonePayCountryById call and returns
 * the Resource list of FindZoneResponse unchanged; a null country id is passed through.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetAllZoneCountryByIdUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(countryId: Long?): Resource<List<FindZoneResponse>> {
                return repository.getAllZonePayCountryById(countryId)
        }
}
