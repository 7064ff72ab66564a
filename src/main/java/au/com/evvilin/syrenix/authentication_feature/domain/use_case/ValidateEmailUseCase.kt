/*
 * Forwards a ValidateCustomerRequest to the injected SyrenixRepository's email validation and
 * returns its Resource; callers run it directly as useCase(request).
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.authentication_feature.domain.request.ValidateCustomerRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Validates the e-mail of a customer
 */

class ValidateEmailUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(validateCustomerRequest: ValidateCustomerRequest): Resource<Unit> {

        // The repository decides success or failure; this class adds no logic of its own.
        return repository.validateEmail(validateCustomerRequest)
    }

}
