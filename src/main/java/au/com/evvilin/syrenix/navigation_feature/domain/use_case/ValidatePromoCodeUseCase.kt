/*
 * Validates a promo code by calling the repository's couponCode with the code, a zone ID and start
 * and end values, and returns a ValidateCouponResponseDTO in Resource.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class ValidatePromoCodeUseCase @Inject constructor(private val repository: SyrenixRepository) {
	/**
	 * The four strings keep this order on the way to couponCode, and none of them is checked or
	 * parsed here.
	 */
	suspend operator fun invoke(
		code: String?,
		zid: String?,
		start: String?,
		end: String?
	): Resource<ValidateCouponResponseDTO> = repository.couponCode(code, zid, start, end)
}
