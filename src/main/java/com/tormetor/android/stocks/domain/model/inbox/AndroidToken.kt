/*
 * Pairs the androidId and gpsAdid strings in one value.
 */
package com.tormetor.android.stocks.domain.model.inbox

data class AndroidToken(
    val androidId: String,
    val gpsAdid: String
)
