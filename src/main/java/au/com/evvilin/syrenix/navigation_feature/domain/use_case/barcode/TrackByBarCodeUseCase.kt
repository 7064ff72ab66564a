/*
 * Calls SyrenixRepository.trackByBarCode with a zone id and a barcode and returns the String that
 * the repository wraps.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class TrackByBarCodeUseCase @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * Unlike TrackBarCodeFromPayUseCase, this call needs zId first and yields a Resource of String
     * instead of Unit.
     */
    suspend operator fun invoke(zId: Long?, barcode: String?): Resource<String> {
        return repository.trackByBarCode(zId, barcode)
    }
}
