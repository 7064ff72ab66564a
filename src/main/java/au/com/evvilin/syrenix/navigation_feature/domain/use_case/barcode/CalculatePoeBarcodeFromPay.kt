/*
 * Passes a barcode to SyrenixRepository.calculatePOEbarcodeFromPay and returns the resulting
 * IparkCalculateDTO wrapped in Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.barcode

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CalculatePoeBarcodeFromPay @Inject constructor(
    private val repository: SyrenixRepository
) {
    /**
     * The barcode string is not trimmed, validated or null-checked here, so an empty or null value
     * reaches the repository unchanged.
     */
    suspend operator fun invoke(barcode: String?): Resource<IparkCalculateDTO> {
        return repository.calculatePOEbarcodeFromPay(barcode)
    }
}
