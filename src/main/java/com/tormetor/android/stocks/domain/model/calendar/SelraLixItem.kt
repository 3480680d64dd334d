/*
 * One calendar day, holding a Joda LocalDate and the events falling on it.
 */
package com.tormetor.android.stocks.domain.model.calendar

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName as b_2

data class SelraLixItem(
    @field:b_2("date") val date: LocalDate,
    @field:b_2("events") val events: List<SelraLixEvent>
)
