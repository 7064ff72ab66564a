/*
 * Returns the Resource of NewTicketHistory list produced by
 * SyrenixRepository.getHistoricalTickets.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.menu

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.NewTicketHistory
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetTicketHistoryUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * No parameters are taken, and this class does not sort or filter the list it returns.
     */
    suspend operator fun invoke(): Resource<List<NewTicketHistory>> {
        return repository.getHistoricalTickets()
    }
}
