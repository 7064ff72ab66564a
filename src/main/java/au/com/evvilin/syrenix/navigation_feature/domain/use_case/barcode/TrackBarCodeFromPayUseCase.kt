/*
 * Calls SyrenixRepository.trackByBarCodeFromPay with a barcode and returns a Resource of Unit that
 * carries only the outcome.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class TrackBarCodeFromPayUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * A null barcode is accepted and forwarded, and no result data exists beyond the Resource
     * state.
     */
    suspend operator fun invoke(barcode: String?): Resource<Unit> {
        return repository.trackByBarCodeFromPay(barcode)
    }
}
