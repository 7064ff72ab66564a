/*
 * Updates the customer's country through the repository, given one ID, and returns a Resource of
 * Customer.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class UpdateCountryUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * A null id is forwarded to the repository as it is.
	 */
	suspend operator fun invoke(id: Long?): Resource<Customer> {
		return repository.updateCountry(id)
	}
}
