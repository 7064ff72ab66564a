/*
 * Asks SyrenixRepository.addCreditCard for a UrlResponse and returns it inside a Resource; the
 * call takes no arguments.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.UrlResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class AddCreditCardUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * With no parameters, each call makes the same repository request, and the returned
     * UrlResponse is not inspected here.
     */
    suspend operator fun invoke(): Resource<UrlResponse> {
        return repository.addCreditCard()
    }
}
