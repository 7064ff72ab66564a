/*
 * Hands a coupon code, a zone id, and a start and end value, all as nullable strings, to the
 * repository and returns its validation response.
 */
package au.com.evvilin.syrenix.navigation_feature.domain.use_case.session

import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import javax.inject.Inject

class CouponCodePOEUseCase @Inject constructor (private val repository: SyrenixRepository){

    /**
     * Argument order matters: all four are Strings, so swapping start and end still compiles but
     * changes the request.
     */
    suspend operator fun invoke(code:String?, zid: String?, start: String?, end: String?): Resource<ValidateCouponResponseDTO> {
        return repository.couponCodePOE(code, zid,start, end)
    }
}
