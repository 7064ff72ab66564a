/*
 * Passes a zone id to the repository's showHideGate and returns its Resource of String unchanged;
 * a null zoneId is forwarded without a check.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class ShowHideGateUseCase @Inject constructor(private val repository: SyrenixRepository){

    suspend operator fun invoke(zoneId: Long?): Resource<String>{
        return repository.showHideGate(zoneId)
    }
}
