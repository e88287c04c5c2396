package app.network

import com.solvetix.bingwalls.model.DatabaseStatus
import com.solvetix.bingwalls.model.ImageResponse
import com.solvetix.bingwalls.model.PurchaseModel

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each call suspends until its response arrives; paths are resolved against the base URL of
 * the builder the service came from.
 */
interface WallsService {
    @GET("getUserPurchases")
    suspend fun getUserPurchases(@Query("email") email: String): Response<List<PurchaseModel>>
    @POST("savePurchaseData")
    suspend fun savePurchaseData(@Body model: PurchaseModel): Response<PurchaseModel>
    /**
     * The two archive calls differ only in their fixed idx and n values, 0 and 7 here, 7 and 8
     * below; mkt is added per call.
     */
    @GET("HPImageArchive.aspx?format=js&idx=0&n=7")
    suspend fun getImageArchive(@Query("mkt") market: String): Response<ImageResponse>
    @GET("HPImageArchive.aspx?format=js&idx=7&n=8")
    suspend fun getMoreImages(@Query("mkt") market: String): Response<ImageResponse>
    @GET("checkDatabaseConnectivity")
    suspend fun checkDatabaseConnectivity(): Response<DatabaseStatus>
    /**
     * purchaseId and consumed are sent as the query values id and consumed.
     */
    @GET("updateConsumePurchase")
    suspend fun updateConsumePurchase(@Query("id") purchaseId: Int, @Query("consumed") consumed: Int): Response<DatabaseStatus>

    /**
     * Fetches the image listing.
     */
    @GET("ImageListing.json?auth=YOUR_AUTH_TOKEN")
    suspend fun getImageListing(): Response<String>
}
