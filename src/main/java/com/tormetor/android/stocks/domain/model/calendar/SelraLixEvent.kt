/*
 * Pairs an event's kind with its details, read from the "eventType" and "eventData" keys.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.google.gson.annotations.SerializedName as b_2

data class SelraLixEvent(
    @field:b_2("eventType") val eventType: SelraLixEventType,
    @field:b_2("eventData") val eventData: SelraLixEventData
)
