/*
 * Fetches the country list through the injected SyrenixRepository; callers invoke the instance
 * with no arguments.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Gets the list of countries
 */

class CountryUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(): Resource<List<Country>> {

        // The repository's Resource is returned unchanged, success or error.
        return repository.getCountry()
    }

}
