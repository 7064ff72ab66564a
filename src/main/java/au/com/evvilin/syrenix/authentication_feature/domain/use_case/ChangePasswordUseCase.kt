/*
 * Exposes the injected SyrenixRepository's password change as a callable object, so callers run it
 * directly as useCase(request).
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Changes the password of the user
 */

class ChangePasswordUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(changePasswordRequest: ChangePasswordRequest): Resource<Unit> {

        // No validation or mapping happens here; the repository's Resource is passed back as is.
        return repository.changePassword(changePasswordRequest)
    }

}
