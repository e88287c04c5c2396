/*
 * Holds one purchase record read from or written to JSON by Gson; each property maps to the JSON
 * key named in its @SerializedName annotation.
 */
package com.solvetix.bingwalls.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class PurchaseModel(
    @SerializedName("developerPayload")
    var developerPayload: String? = null,
    @SerializedName("deviceFcm")
    var deviceFcm: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("acknowledged")
    var acknowledged: Int? = null,
    @SerializedName("status")
    var status: Int? = null,
    @SerializedName("consumed")
    var consumed: Int? = null,
    @SerializedName("productId")
    var productId: String? = null,
    @SerializedName("purchaseTime")
    var purchaseTime: String? = null,
    @SerializedName("purchaseToken")
    var purchaseToken: String? = null,
    @SerializedName("orderId")
    var orderId: String? = null,
    @SerializedName("quantity")
    var quantity: String? = null,
    @SerializedName("userEmail")
    var userEmail: String? = null
)
