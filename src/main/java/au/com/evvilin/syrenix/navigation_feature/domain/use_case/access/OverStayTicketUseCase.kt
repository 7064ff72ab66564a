/*
 * Delegates to SyrenixRepository.overStayAccess and hands back its PaymentResponse Resource, so
 * callers never touch the repository type.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.access

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.PaymentResponse
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class OverStayTicketUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * Because invoke is suspend, callers need a coroutine; the nullable ticketId reaches the
     * repository untouched.
     */
    suspend operator fun invoke(ticketId: Long?): Resource<PaymentResponse> {
        return repository.overStayAccess(ticketId)
    }
}
