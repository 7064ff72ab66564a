/*
 * Exposes the repository's togglePee call as an injectable suspend use case that takes no
 * arguments and returns the repository's Resource of Customer as it is.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class PeeUseCase @Inject constructor(private val repository: SyrenixRepository) {
	suspend operator fun invoke():Resource<Customer> = repository.togglePee()
}
