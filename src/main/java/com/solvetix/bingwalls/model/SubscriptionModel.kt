/*
 * Plain data holder for one subscription package, with all text fields defaulting to empty and
 * isSelected held as an Int defaulting to 0.
 */
package com.solvetix.bingwalls.model

import androidx.annotation.Keep

@Keep
data class SubscriptionModel(
    var packageName: String = "",
    var packageId:   String = "",
    var price:       String = "",
    var currency:    String = "",
    var misc:        String = "",
    var isSelected:  Int    = 0
)
