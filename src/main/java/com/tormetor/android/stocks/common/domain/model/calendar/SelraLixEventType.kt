/*
 * Kinds of calendar event, read and written as the uppercase strings EX_DIVIDEND, EARNINGS and
 * UNKNOWN.
 */
package com.tormetor.android.stocks.common.domain.model.calendar

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class SelraLixEventType {
    @SerialName("EX_DIVIDEND") ExDividend,
    @SerialName("EARNINGS") Earnings,
    @SerialName("UNKNOWN") Unknown
}
