/*
 * Forwards a password to SyrenixRepository.deleteCustomer and returns its Resource of Unit.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class DeleteUserUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The password is neither checked nor stored in this class; it lives only for the duration of
     * this call.
     */
    suspend operator fun invoke(password: String?): Resource<Unit> {
        return repository.deleteCustomer(password)
    }
}
