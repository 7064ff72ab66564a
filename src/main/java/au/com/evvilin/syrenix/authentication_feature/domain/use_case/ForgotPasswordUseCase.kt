/*
 * Forwards a ForgotPasswordRequest to the injected SyrenixRepository and hands back its Resource;
 * callers run it directly as useCase(request).
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Sends a forgot password request
 */

class ForgotPasswordUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(forgotPasswordRequest: ForgotPasswordRequest): Resource<Unit> {

        // The request is not checked or changed before it is delegated.
        return repository.forgotPassword(forgotPasswordRequest)
    }

}
