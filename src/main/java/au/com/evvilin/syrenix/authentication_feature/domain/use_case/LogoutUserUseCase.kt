/*
 * Asks the injected SyrenixRepository to log out, taking no arguments and returning its Resource
 * unchanged.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Logs the user out
 */

class LogoutUserUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(): Resource<Unit> {

        return repository.logout()
    }

}
