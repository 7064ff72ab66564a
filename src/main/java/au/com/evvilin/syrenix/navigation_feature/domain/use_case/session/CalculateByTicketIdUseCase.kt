/*
 * Passes one ticket id to the repository's calculateByTicketId and returns its Resource of
 * IparkCalculateDTO untouched.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CalculateByTicketIdUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * tId may be null and is forwarded without any check or default.
     */
    suspend operator fun invoke(tId : Long?): Resource<IparkCalculateDTO> {
        return repository.calculateByTicketId(tId)
    }
}
