/*
 * JSON body of a subscription change, carrying the channel sets to add and to drop.
 */
package com.tormetor.android.stocks.common.network.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class WebSocketSubscriptionMessage constructor(
    @SerialName("subscribeTo")
    val subscribeTo: Set<String>?,
    @SerialName("unsubscribeFrom")
    val unsubscribeFrom: Set<String>?
)
