/*
 * Sends a CustomerRequest for a given customer id to SyrenixRepository.updateCustomer and returns
 * the Customer Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.CustomerRequest
import javax.inject.Inject

class UpdateCustomerUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The customerId and the request body travel separately, nothing here checks that they refer
     * to the same customer, and nulls pass through.
     */
    suspend operator fun invoke(
        customerId: Long?,
        customer: CustomerRequest?
    ): Resource<Customer> {
        return repository.updateCustomer(customerId, customer)
    }
}
