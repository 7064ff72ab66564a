/*
 * Fetches a reservation fee by handing a zone, a date and time window and a member ID to the
 * repository in one suspend call.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationFeeDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class ReservationFeeUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * All six values are nullable strings passed on in the order the repository call takes them,
	 * and none is checked or parsed here.
	 */
	suspend operator fun invoke(
		zoneId: String?,
		dateFrom: String?,
		timeFrom: String?,
		dateTo: String?,
		timeTo: String?,
		memberId: String?
	): Resource<ReservationFeeDTO> =
		repository.reservationFee(zoneId, dateFrom, timeFrom, dateTo, timeTo,memberId)
}
