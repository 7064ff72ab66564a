/*
 * Forwards a token request to the injected repository, so callers can invoke this object like a
 * function.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.navigation

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TokenRequest
import javax.inject.Inject

class GetTokenUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * Null is passed through unchecked, and the Unit payload means the result carries nothing but
     * the Resource wrapper.
     */
    suspend operator fun invoke(tokenRequest: TokenRequest?): Resource<Unit> {
        return repository.getToken(tokenRequest)
    }
}
