package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.ChangePasswordRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Device
import au.com.evvilin.syrenix.core.data.datasource.model.PermitResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import retrofit2.HttpException
import timber.log.Timber
import java.io.IOException

// Repository calls that fetch pay-access gate exits, active reservations, password changes
// and permits, and turn their responses or failures into Resource values.
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    override suspend fun getPayAccessGatesExit(zoneId: Long?): Resource<List<Device>> = try {
        // The session cookies are read from the data store on every call, so whatever value is
        // stored at that moment is sent; all four methods use the same "cookies" key.
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getPayAccessGatesExit(cookies, zoneId = zoneId)

        Timber.e("response = ${response}")

        // isSuccessful means an HTTP status from 200 to 299; any other status takes the error
        // branch, and the server's error body is passed to errorBody.
        if (response.isSuccessful) {
            Timber.e("DATA = ${response.body()}")
            // body() can be null on a successful response with no content, and it is wrapped as
            // is.
            Resource.Success(response.body())
        } else {
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody("${response.errorBody()!!.string()}")
            )
        }
    } catch (e: IOException) {
        // Connection failures and timeouts surface as IOException. Only IOException and
        // HttpException are caught, so any other exception, including coroutine cancellation,
        // reaches the caller.
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

    /**
     * Same request, status check and error mapping as getPayAccessGatesExit, without a zone
     * filter.
     */
    override suspend fun getActiveReservations(): Resource<List<ReservationResponseDTO>> = try {
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getActiveReservations(cookies)

        if (response.isSuccessful) {
            Resource.Success(response.body())
        } else {
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody("${response.errorBody()!!.string()}")
            )
        }
    } catch (e: IOException) {
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

    override suspend fun changePassword(changePasswordRequest: ChangePasswordRequest): Resource<Unit> =
        try {
            val cookies = dataStoreRepository.getString("cookies")
            val response =
                api.changePassword(cookies, changePasswordRequest = changePasswordRequest)

            if (response.isSuccessful) {
                // The Unit result carries no data, so success here only means an HTTP status from
                // 200 to 299.
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    "${context.resources.getString(R.string.failure)}",
                    errorBody("${response.errorBody()!!.string()}")
                )
            }
        } catch (e: IOException) {
            Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
        } catch (e: HttpException) {
            Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
        }

    override suspend fun getPermits(): Resource<List<PermitResponse>> = try {
        val cookies = dataStoreRepository.getString("cookies")
        val response = api.getPermits(cookies)

        if (response.isSuccessful) {
            Resource.Success(response.body())
        } else {
            Resource.Error(
                "${context.resources.getString(R.string.failure)}",
                errorBody("${response.errorBody()!!.string()}")
            )
        }
    } catch (e: IOException) {
        Resource.Error("${context.resources.getString(R.string.cant_reach_server)}")
    } catch (e: HttpException) {
        Resource.Error("${context.resources.getString(R.string.something_went_wrong)}")
    }

}
