package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.ValidateCouponResponseDTO
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber
import java.io.IOException
import javax.inject.Inject

// Suspending calls that read the stored cookies and query the remote API,
// turning network failures into error resources.
class SyrenixRepositoryImpl @Inject constructor(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    /**
     * Each call hands back a Resource instead of throwing. The try is the function's value, and
     * its catches map failures to localized messages.
     */
    override suspend fun couponCodePOE(
        code: String?,
        zid: String?,
        start: String?,
        end: String?
    ): Resource<ValidateCouponResponseDTO> = try {

        // Cookies are read from the data store under the "cookies" key on every call, and are sent
        // as the first argument of each request.
        val cookies: String = dataStoreRepository.getString("cookies")


        val response = api.couponCodePOE(
            cookies,
            code,
            zid,
            start,
            end
        )
        // This inner try covers reading the error body. string() reads the body stream and can
        // throw IOException, which maps to the same messages as the outer catches.
        try {
            // isSuccessful means a status code in 200..299. Any other code takes the else branch,
            // which passes the server's error text along with the failure message.
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        // Reached when the request itself fails, before a Response exists, for example with no
        // connection or a timeout.
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }


    /**
     * This follows the same flow as couponCodePOE, sending only the ticket id with the cookies.
     */
    override suspend fun calculateByTicketId(tId: Long?): Resource<IparkCalculateDTO> = try {
        val cookies: String = dataStoreRepository.getString("cookies")

        val response = api.calculateByTicketId(cookies, tId)
        try {
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }

    /**
     * The zone id is sent with the cookies, and the response body is returned as a String.
     */
    override suspend fun showHideGate(zoneId: Long?): Resource<String> = try {

        val cookies: String = dataStoreRepository.getString("cookies")
        val response = api.showHideGate(
            cookies,
            zoneId
        )
        try {
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }


    override suspend fun getPayAccessGatesEntry(zoneId: Long?): Resource<List<Device>> = try {
        val cookies: String = dataStoreRepository.getString("cookies")
        val response = api.getPayAccessGatesEntry(
           cookies, zoneId
        )
        try {
            // These log the raw response and the decoded device list at error level on every call,
            // successful or not.
            Timber.e("response = $response")
            if (response.isSuccessful) {
                Timber.e("DATA = ${response.body()}")
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    context.resources.getString(R.string.failure), errorBody(
                        response.errorBody()!!.string()
                    )
                )
            }
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    } catch (e: IOException) {
        Resource.Error(context.resources.getString(R.string.cant_reach_server))
    } catch (e: HttpException) {
        Resource.Error(context.resources.getString(R.string.something_went_wrong))
    }
}
