package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Customer
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationStatusResponse
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import retrofit2.HttpException
import java.io.IOException

// Remote calls made with the stored cookie. Network failures map to "can't reach server",
// HTTP failures to "something went wrong".
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
): SyrenixRepository {

    override suspend fun trackByBarCodeFromPay(barcode: String): Resource<Unit> {
        return try {
            // The cookie is read on every call, so a newly stored value takes effect on the next
            // request.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.trackByBarCodeFromPay(cookies = cookies, barcode = barcode)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else if (response.code() == 400) {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    helpfulMessage = "Not an Ipark barcode"
                )
            } else if (response.code() == 404) {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    helpfulMessage = "Not an Ipark barcode"
                )
            } else {
                val errorString = response.errorBody()!!.string()
                // Drop the first and last character of the error body
                val userMessage = if (errorString.length >= 2) {
                    errorString.substring(1, errorString.length - 1)
                } else {
                    errorString
                }
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    helpfulMessage = userMessage
                )
            }
        } catch (e: IOException) {
            // Reading the error body with string() can also throw IOException, which is reported
            // here as the server being unreachable.
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun reservationStatus(id: Long?): Resource<ReservationStatusResponse> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            // A null id is passed to the API as it is.
            val response = api.reservationStatus(cookies = cookies, reservationId = id)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                // Unlike the other calls, the error body is passed on unchanged, with no
                // characters stripped.
                val errorString = errorBody(response.errorBody()!!.string())
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    helpfulMessage =  errorString
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun togglePee(): Resource<Customer?> {
        return try {
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.togglePee(cookies = cookies)
            if (response.isSuccessful) {
                // All good, toggled
                Resource.Success(response.body())
            } else {
                val errorString = response.errorBody()!!.string()
                // Drop the first and last character of the error body
                val userMessage = if (errorString.length >= 2) {
                    errorString.substring(1, errorString.length - 1)
                } else {
                    errorString
                }
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    helpfulMessage =  userMessage
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    private fun errorBody(errorString: String): String {
        return errorString
    }
}
