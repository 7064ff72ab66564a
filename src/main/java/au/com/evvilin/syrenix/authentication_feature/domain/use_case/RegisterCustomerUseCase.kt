/*
 * Passes a RegisterCustomerRequest to the injected SyrenixRepository and returns its Resource;
 * callers run it directly as useCase(request).
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.authentication_feature.domain.request.RegisterCustomerRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Registers a new customer
 */

class RegisterCustomerUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(registerCustomerRequest: RegisterCustomerRequest): Resource<Unit> {

        // The request is forwarded as given, with no checks or changes.
        return repository.registerCustomer(registerCustomerRequest)
    }

}
