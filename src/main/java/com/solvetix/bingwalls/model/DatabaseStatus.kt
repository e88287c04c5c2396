package com.solvetix.bingwalls.model

import androidx.annotation.Keep

/** What the app's server answers to checkDatabaseConnectivity and updateConsumePurchase. */
@Keep
data class DatabaseStatus(
    var status: Int? = null,
    var message: String? = null
)
