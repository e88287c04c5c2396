package com.solvetix.bingwalls.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

/**
 * A page of Bing's image archive (HPImageArchive.aspx?format=js). url and urlBase are paths on
 * www.bing.com; startDate is yyyyMMdd.
 */
@Keep
data class ImageResponse(
    @SerializedName("images")
    var images: MutableList<ImageItem> = mutableListOf()
) {
    @Keep
    data class ImageItem(
        @SerializedName("startdate")
        var startDate: String = "",
        @SerializedName("url")
        var url: String = "",
        @SerializedName("urlbase")
        var urlBase: String = "",
        @SerializedName("copyright")
        var copyright: String = "",
        @SerializedName("copyrightlink")
        var copyrightLink: String = "",
        @SerializedName("title")
        var title: String = "",
        @SerializedName("hsh")
        var hash: String = ""
    )
}
