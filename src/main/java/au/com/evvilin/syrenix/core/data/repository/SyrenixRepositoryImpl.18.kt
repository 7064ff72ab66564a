package au.com.evvilin.syrenix.core.data.repository

import android.content.Context
import au.com.evvilin.syrenix.R
import au.com.evvilin.syrenix.common.Resource
import au.com.evvilin.syrenix.core.data.datasource.datastore.abstraction.DataStoreRepository
import au.com.evvilin.syrenix.core.data.datasource.model.IparkCalculateDTO
import au.com.evvilin.syrenix.core.data.datasource.model.PaymentResponse
import au.com.evvilin.syrenix.core.data.remote.SyrenixApi
import au.com.evvilin.syrenix.core.di.repository.SyrenixRepository
import au.com.evvilin.syrenix.navigation_feature.domain.request.TokenRequest
import retrofit2.HttpException
import java.io.IOException

// This file shows part of the class SyrenixRepositoryImpl. This part holds the
// remote calls for barcode calculation, token retrieval, access ticket payment
// and invoice sending. Each call reads the stored cookies, calls the API and maps
// the response or failure to a Resource.
// Listed members used here, declared in other parts:
//   private fun errorBody(errorString: String): String
class SyrenixRepositoryImpl (
    private val api: SyrenixApi,
    private val context: Context,
    private val dataStoreRepository: DataStoreRepository
) : SyrenixRepository{
    /*
    :-----------------------------------------------------: Car Park :----------------------------------------------------:
     */
    override suspend fun calculatePOEbarcodeFromPay(barcode: String): Resource<IparkCalculateDTO> {
        try {
            // Cookies are read again on every call, so a cookie stored after login applies to the
            // next request.
            val cookies=dataStoreRepository.getString("cookies")
            val checkBarCodepay=api.calculatePOEbarcodeFromPay(cookies, barcode)
            return if(checkBarCodepay.isSuccessful){
                Resource.Success(
                    data = checkBarCodepay.body()
                )
            }else if(checkBarCodepay.code()==400){
                // Only the barcode call maps HTTP 400 to a fixed "Incorrect Code" instead of
                // reading the server's error body. Any other failing status falls through to the
                // branch below.
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = "Incorrect Code"
                )
            }else{
                // Reading the error body can throw IOException, which the catch below reports as
                // an unreachable server.
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(checkBarCodepay.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            // Covers network failures during the call and while reading a response or error body.
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            // HttpException is reported with a generic message, not the server's error body.
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    override suspend fun getToken(tokenRequest: TokenRequest): Resource<Unit> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val response=api.getToken(cookies,tokenRequest)
            return if(response.isSuccessful){
                // On success with an empty body, this carries whatever body() returns, which may
                // be null.
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * The nullable id is passed to the API unchanged. A null is not rejected here.
     */
    override suspend fun payForAccessTicket(id: Long?): Resource<PaymentResponse> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val response=api.payForAccessTicket(cookies,id)
            return if(response.isSuccessful){
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }

    /**
     * This follows the same flow as the calls above: read the cookies, call the API, then map
     * success, error status or exception to a Resource.
     */
    override suspend fun sendAccessTicketInvoice(
        ticketType: String,
        ticketID: Long?
    ): Resource<Unit> {
        try {
            val cookies=dataStoreRepository.getString("cookies")
            val response=api.sendAccessTicketInvoice(cookies,ticketType,ticketID)
            return if(response.isSuccessful){
                Resource.Success(
                    data = response.body()
                )
            }else {
                Resource.Error(
                    message = context.resources.getString(R.string.failure),
                    data = errorBody(response.errorBody()!!.string())
                )
            }

        } catch (e: IOException) {
            return Resource.Error(
                message = context.resources.getString(R.string.cant_reach_server)
            )
        } catch (e: HttpException) {
            return Resource.Error(
                message = context.resources.getString(R.string.something_went_wrong)
            )
        }
    }
}
