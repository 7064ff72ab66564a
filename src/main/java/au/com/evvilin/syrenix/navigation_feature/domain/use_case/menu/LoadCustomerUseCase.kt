/*
 * Loads the Customer through SyrenixRepository.loadCustomer and returns it wrapped in a Resource,
 * taking no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class LoadCustomerUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * UpdateCustomerUseCase returns the same Resource of Customer type, so both results can feed
     * the same consumer.
     */
    suspend operator fun invoke(): Resource<Customer> {
        return repository.loadCustomer()
    }
}
