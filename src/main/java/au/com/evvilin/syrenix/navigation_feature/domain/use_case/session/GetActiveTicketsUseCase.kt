/*
 * Returns the repository's list of active tickets as is; this class adds no caching, filtering or
 * mapping, so each call reaches the repository again.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetActiveTicketsUseCase @Inject constructor (private val repository: SyrenixRepository){

    suspend operator fun invoke(): Resource<List<Ticket>> {
        return repository.getActiveTickets()
    }
}
