/*
 * Loads the permits for one customer id through the repository and returns its Resource list
 * unchanged.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.Permit
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class GetActivePermitsUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * A null customerId is forwarded as is.
     */
    suspend operator fun invoke(customerId : Long?): Resource<List<Permit>> {
        return repository.getActivePermit(customerId)
    }
}
