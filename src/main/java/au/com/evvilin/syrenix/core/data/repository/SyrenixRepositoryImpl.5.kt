package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Fee
import au.com.evvilin.syrenix.core.data.datasource.model.Ticket
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TicketRequest
import java.io.IOException
import retrofit2.HttpException

/**
 * Every call reads the stored "cookies" value again, so a newly saved value applies to the next
 * request without rebuilding this class.
 */
class SyrenixRepositoryImpl (
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository : DataStoreRepository,
) : SyrenixRepository {

    override suspend fun calculateFee(ticketRequest: TicketRequest): Resource<Fee> {
        /*Calculates the amount to be charged for a parking session and the corresponding expiry date and time*/
        return try {
            val response = api.calculateFeeAndExpiry(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            // Only a 2xx status counts as success. Any other status becomes an Error that carries
            // the server's error body.
            if (response.isSuccessful) {
                // body() may be null even with a 2xx status, and the null is passed into Success
                // as is.
                Resource.Success(response.body())
            }else {
                // A null error body throws here, and that exception is neither of the two caught
                // below, so it reaches the caller. string() consumes the body, so it can be read
                // only once.
                Resource.Error(
                    context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            // Network-level failures carry only the reachability message, with no server detail.
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun couponCode(
        code: String,
        zid: String,
        start: String,
        end: String
    ): Resource<ValidateCouponResponseDTO> {
        /*Checks if a coupon code provided by users is valid or not*/
        return try {
            val response = api.couponCode(
                dataStoreRepository.getString("cookies"),
                code, zid, start, end
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            }else{
                // As in calculateFee, a null error body escapes both catches.
                Resource.Error(
                     context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(
                context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun payTicket(
        ticketRequest: TicketRequest
    ): Resource<Ticket> {
        /*Pays for a parking ticket*/
        return try {
            val response = api.payForTicket(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else{
                 // As in calculateFee, a null error body escapes both catches.
                 Resource.Error(
                     context.resources.getString(R.string.failure),
                     errorBody(response.errorBody()!!.string()))
            }

        } catch (e: IOException) {
            Resource.Error(
                 context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                 context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun startTicket(ticketRequest: TicketRequest): Resource<Ticket> {
        /*Starts a parking session*/
        return try {
            val response = api.startTicket(
                dataStoreRepository.getString("cookies"),
                ticketRequest
            )
            if (response.isSuccessful) {
                Resource.Success(response.body())
            }else{
                // As in calculateFee, a null error body escapes both catches.
                Resource.Error(
                     context.resources.getString(R.string.failure),
                    errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            Resource.Error(
                 context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(
                 context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

}
