package app.network;

import annotations.Body;
import annotations.GET;
import annotations.POST;
import annotations.Query;

import api.model.ImageResponse;

import app.net.retrofit.RetrofitResponse;

import com.solvetix.bingwalls.model.PurchaseModel;

import coroutines.Continuation;

import java.util.List;

import net.http.DatabaseStatus;

/**
 * Each call takes a Continuation and returns Object; paths are resolved against the base URL of
 * the builder the service came from.
 */
public interface WallsService {
    @GET("getUserPurchases")
    Object getUserPurchases(@Query("email") String email, Continuation<? super RetrofitResponse<List<PurchaseModel>>> continuation);
    @POST("savePurchaseData")
    Object savePurchaseData(@Body PurchaseModel model, Continuation<? super RetrofitResponse<PurchaseModel>> continuation);
    /**
     * The two archive calls differ only in their fixed idx and n values, 0 and 7 here, 7 and 8
     * below; mkt is added per call.
     */
    @GET("HPImageArchive.aspx?format=js&idx=0&n=7")
    Object getImageArchive(@Query("mkt") String mktUS, Continuation<? super RetrofitResponse<ImageResponse>> continuation);
    @GET("HPImageArchive.aspx?format=js&idx=7&n=8")
    Object getMoreImages(@Query("mkt") String mktUS, Continuation<? super RetrofitResponse<ImageResponse>> continuation);
    @GET("checkDatabaseConnectivity")
    Object checkDatabaseConnectivity(Continuation<? super RetrofitResponse<DatabaseStatus>> continuation);
    /**
     * purchaseId and active are sent as the query values id and consumed.
     */
    @GET("updateConsumePurchase")
    Object updateConsumePurchase(@Query("id") int purchaseId, @Query("consumed") int active, Continuation<? super RetrofitResponse<DatabaseStatus>> continuation);

    /**
     * Fetches the image listing.
     */
    @GET("ImageListing.json?auth=YOUR_AUTH_TOKEN")
    Object  getImageListing(Continuation<? super RetrofitResponse<String>> continuation);
}
