/*
 * Wraps the reservation network calls and a local favorite-zone lookup so that each outcome comes
 * back as a Resource instead of a thrown exception. Each network method reads the stored "cookies"
 * string from DataStoreRepository and passes it to the matching SyrenixApi call. A successful
 * response maps its body to Resource.Success. Any other response maps to Resource.Error with a
 * localized message and the parsed error text. The favorite-zone method reads the local database
 * on the IO dispatcher and builds SavedZone values from matching rows.
 */
package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.ReservationResponseDTO
import au.com.evvilin.syrenix.core.data.datasource.model.SavedZone
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.ReservationRequest
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

/**
 * Only IOException and HttpException are caught in each method, so any other exception still
 * reaches the caller.
 */
class SyrenixRepositoryImpl(
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository,
) : SyrenixRepository {

    override suspend fun reservationReceipt(reservationID: Long?): Resource<Unit> {
        return try {
            // The cookie string is read again on every call, so whatever value is stored at that
            // moment is the one sent.
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.reservationReceipt(cookies, reservationID)
            if (response.isSuccessful) {
                // The body can be null, and that null is passed into Success unchanged.
                Resource.Success(response.body())
            } else {
                // The message is always the generic failure string; the raw error-body text is run
                // through errorBody and attached as the error field.
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    error = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            // Network-level failures, such as no connection, end here with the cant-reach-server
            // message.
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    /**
     * Follows the same cookie, call and mapping steps as reservationReceipt, but the Success data
     * is the reservation DTO, which may be null.
     */
    override suspend fun addReservation(reservationRequest: ReservationRequest): Resource<ReservationResponseDTO?> {
        return try {
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.addReservation(cookies, reservationRequest = reservationRequest)
            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    error = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

    override suspend fun getFavoriteZonesByZoneId(zoneId: Long): Resource<List<SavedZone>> {
        // The list is filled inside the withContext block and returned only after that block
        // finishes.
        val tempSavedZoneList= ArrayList<SavedZone>()

        return try {
            withContext(Dispatchers.IO) {
                val listFavoriteZones: List<FavoriteZones>
                listFavoriteZones = AppDatabase.getDatabase(context).favoriteZonesDao()
                    .getListFavoriteZones()
                // Keeps only rows whose id equals zoneId. For example, stored ids 3, 5 and 7 with
                // zoneId 5 give one SavedZone, while zoneId 9 gives an empty list that is still
                // returned as Success.
                val listFavoriteZoneFilter =  listFavoriteZones.filter {
                    it.id == zoneId
                }
                // The member id is read once and stamped onto every zone built below.
                val memberId = dataStoreRepository.getLong("memberId")

                listFavoriteZoneFilter.forEach {
                    // Each SavedZone copies only the location fields from the row. Date, favorite
                    // and securityCode get fixed values, and the remaining fields are left null.
                    tempSavedZoneList.add(
                        SavedZone(
                            id = it.id,
                            zoneName = it.zoneName,
                            address = it.address,
                            addressDetail = it.addressDetail,
                            latitude = it.latitude,
                            longitude = it.longitude,
                            date = "Saved",
                            favorite = true,
                            phoneNumber = null,
                            securityCode = "1234",
                            savedParkingImages = null,
                            memberId = memberId,
                            carParkingSpaceId = null,
                            zoneDescription = null
                        )
                    )
                }
            }
            Resource.Success(
                data = tempSavedZoneList
            )
        } catch (e: IOException) {
            // Database failures that are not IOException or HttpException are not turned into an
            // Error here.
            Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * Uses the same cookie, call and response mapping as addReservation, with an id that may be
     * null and is forwarded as given.
     */
    override suspend fun findReservationZoneById(id: Long?): Resource<ReservationResponseDTO?> {
        return try {
            val cookies: String = dataStoreRepository.getString("cookies")
            val response = api.findReservationZoneById(cookies, id)

            if (response.isSuccessful) {
                Resource.Success(response.body())
            } else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    error = errorBody(response.errorBody()!!.string())
                )
            }
        } catch (e: IOException) {
            Resource.Error(message = context.resources.getString(R.string.cant_reach_server))
        } catch (e: HttpException) {
            Resource.Error(message = context.resources.getString(R.string.something_went_wrong))
        }
    }

}
