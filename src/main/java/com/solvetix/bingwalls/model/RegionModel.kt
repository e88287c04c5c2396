/*
 * Plain data holder pairing a numeric uid with a region code and name.
 */
package com.solvetix.bingwalls.model

import androidx.annotation.Keep

@Keep
data class RegionModel(
    var uid:        Int = 0,
    var code:       String = "",
    var region:     String = ""
)
