/*
 * Forwards a zone id and barcode to the repository's barcode POE calculation, returning the same
 * Resource type as the vehicle-id variant, with nulls passed through untouched.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CalculatePoeBarcodeUseCase @Inject constructor(private val repository: SyrenixRepository) {
        suspend operator fun invoke(zoneId: Long?, barcode : String?): Resource<IparkCalculateDTO> {
                return repository.calculatePOEbarcode(zoneId, barcode)
        }
}
