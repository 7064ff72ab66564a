package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.FindZoneResponse
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationFeeDTO
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import retrofit2.HttpException
import java.io.IOException

/**
 * Wraps SyrenixApi calls in Resource results, turning exceptions and non-2xx responses into messages
 * from string resources.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository {

    override suspend fun getAllReservationZoneCountryById(cId: Long?): Resource<List<FindZoneResponse>> {
        val cookies: String
        try {
            // The stored cookie string goes with the request. If reading it throws, the API is
            // never called.
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.getAllReservationZoneCountryById(cookies, cId)
            // body() is passed through unchanged, so a successful result can still carry a null
            // payload.
            if (response.isSuccessful) return Resource.Success(response.body())
            // A 417 status is returned as its bare code, before the error body is read, so callers
            // can tell it apart from other failures.
            if (response.code() == 417) return Resource.ErrorCode(response.code())
            var errorMessage = ""
            // If the error body can't be read, the message stays empty and a failure result is
            // still returned.
            try {
                errorMessage = response.errorBody()!!.string()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            Resource.Error(context.resources.getString(R.string.failure), errorMessage)
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun findZonesForReservation(
        nelat: String,
        nelng: String,
        swlat: String,
        swlng: String
    ): Resource<List<FindZoneResponse>> {
        val cookies: String
        try {
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.findZonesForReservation(cookies, nelat, nelng, swlat, swlng)
            if (response.isSuccessful) return Resource.Success(response.body())
            // Any non-2xx status here, 417 included, is reported through the failure message plus
            // the mapped error body.
            Resource.Error(
                context.resources.getString(R.string.failure),
                errorBody(response.errorBody()!!.string())
            )
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun reservationFee(
        zoneId: String,
        dateFrom: String,
        timeFrom: String,
        dateTo: String,
        timeTo: String,
        memberId: String
    ): Resource<ReservationFeeDTO> {
        val cookies: String
        try {
            cookies = dataStoreRepository.getString("cookies")
        } catch (e: IOException) {
            return Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            return Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
        return try {
            val response = api.reservationFee(
                cookies,
                zoneId,
                dateFrom,
                timeFrom,
                dateTo,
                timeTo,
                memberId
            )
            if (response.isSuccessful) return Resource.Success(response.body())
            Resource.Error(
                context.resources.getString(R.string.failure),
                errorBody(response.errorBody()!!.string())
            )
        } catch (e: IOException) {
            Resource.Error(context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(context.resources.getString(R.string.something_went_wrong))
        }
    }

}
