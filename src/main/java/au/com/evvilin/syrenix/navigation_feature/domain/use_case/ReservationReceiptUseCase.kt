/*
 * Asks the repository for the receipt of one reservation, identified by a nullable ID, and returns
 * a Resource with no payload.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class ReservationReceiptUseCase @Inject constructor(private val repository: SyrenixRepository) {
	suspend operator fun invoke(reservationID: Long?): Resource<Unit> =
		repository.reservationReceipt(reservationID)
}
