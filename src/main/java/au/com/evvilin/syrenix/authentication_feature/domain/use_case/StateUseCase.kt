/*
 * Fetches a State list from the injected SyrenixRepository for the cId passed to invoke.
 */
package au.com.evvilin.syrenix.authentication_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.State
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

/**
 * Gets the list of states of a country
 */

class StateUseCase @Inject constructor(private val repository: SyrenixRepository) {

    suspend operator fun invoke(cId: Long): Resource<List<State>> {

        // cId is forwarded as given; nothing here checks its range or rejects zero.
        return repository.getState(cId)
    }

}
