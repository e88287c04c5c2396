package com.solvetix.bingwalls.db

import androidx.annotation.Keep

/**
 * One stored wallpaper, a row of the ImagesRoomModel table keyed by url. date is the epoch time
 * as text, the order of the home grid; timestamp is Bing's start date.
 */
@Keep
data class ImagesRoomModel(
    var uid:        Int = 0,
    var url:        String = "",
    var title:      String = "",
    var copyright:  String = "",
    var timestamp:  String = "",
    var region:     String = "",
    var date:       String = "",
    var hash:       String = ""
)
