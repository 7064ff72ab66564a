/*
 * Sends an AuthenticationRequest to the injected SyrenixRepository and returns its Resource of
 * Profile; callers run it directly as useCase(request).
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Logs the user in and returns the profile
 */

class LoginUserUseCase @Inject constructor(private val repository: SyrenixRepository) {

    /**
     * This is a suspend function, so it must be called from a coroutine, and it waits for the
     * repository login call.
     */
    suspend operator fun invoke(authenticationRequest: AuthenticationRequest): Resource<Profile> {

        return repository.loginUser(authenticationRequest)
    }

}
