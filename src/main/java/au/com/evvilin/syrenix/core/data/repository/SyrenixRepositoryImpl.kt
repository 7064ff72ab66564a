package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.authentication_feature.domain.request.AuthenticationRequest
import au.com.evvilin.syrenix.authentication_feature.domain.request.ForgotPasswordRequest
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.Country
import au.com.evvilin.syrenix.core.data.datasource.model.Profile
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.data.database.cache.ZoneDao
import java.io.IOException
import javax.inject.Inject
import retrofit2.HttpException

// Remote authentication and country calls, which wrap API responses and
// network failures into Resource values.
class SyrenixRepositoryImpl @Inject constructor(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository,
    private val zoneDao: ZoneDao
) : SyrenixRepository {

    override suspend fun loginUser(authenticationRequest: AuthenticationRequest):
            Resource<Profile?> {
        return try {
            val response = api.authenticateUser(authenticationRequest)

            val errors = if (!response.isSuccessful) {
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error<Profile?>(errorString, errorBody(response.errorBody()!!.string()))
            } else {
                // Only a successful login stores a cookie, under the "cookies" key that getCountry
                // reads back. With several Set-Cookie headers, OkHttp returns just the last one.
                // If the header is absent, the previously stored value is left in place.
                val cookie = response.headers()["Set-Cookie"]
                if (cookie != null) {
                    dataStoreRepository.putString("cookies", cookie)
                }
                Resource.Success(response.body())
            }
            errors
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }

    override suspend fun forgotPassword(forgotPasswordRequest: ForgotPasswordRequest?):
            Resource<Unit> {
        return try {
            // The request must be non-null. A null here throws NullPointerException, which neither
            // catch below handles.
            val response = api.forgotPassword(forgotPasswordRequest!!)

            // body() may be null when a success response has no content.
            if (response.isSuccessful) Resource.Success(response.body())
            else {

                // The empty string stays as the detail if the error body can't be read. Catching
                // here keeps that read failure from reaching the outer IOException handler, so it
                // is not reported as "can't reach server".
                var string = ""
                try {
                    string = response.errorBody()!!.string()
                } catch (e: IOException) {
                    e.printStackTrace()

                }
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error(errorString, string)
            }
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }

    override suspend fun getCountry(): Resource<List<Country>?> {
        val resource = try {
            // Sends whatever loginUser last saved, so this call depends on a prior successful
            // login.
            val cookies = dataStoreRepository.getString("cookies")
            val response = api.getCountry(cookies)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                val errorString = context.resources.getString(R.string.failure)
                Resource.Error<List<Country>?>(errorString, errorBody(response.errorBody()!!.string()))
            }
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
        return resource
    }

    override suspend fun logout(): Resource<Unit> {
        return try {
            val response = api.logout()

            // The response body is ignored; any 2xx counts as a logout.
            if (response.isSuccessful) Resource.Success(Unit)
            else {

                // Same pattern as forgotPassword: an unreadable error body still yields an Error,
                // with an empty detail.
                var string = ""
                try {
                    string = response.errorBody()!!.string()
                } catch (e: IOException){
                    e.printStackTrace()
                }
                val errorString = context.resources.getString(R.string.authentication_error)
                Resource.Error(errorString, string)
            }
        } catch (e: IOException) {
            val errorString = context.resources.getString(R.string.cant_reach_server)
            Resource.Error(errorString)
        } catch (e: HttpException) {
            val errorString = context.resources.getString(R.string.something_went_wrong)
            Resource.Error(errorString)
        }
    }


}
