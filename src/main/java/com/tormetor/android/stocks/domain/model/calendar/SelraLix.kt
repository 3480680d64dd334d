/*
 * Gson-mapped root object whose "calendar" array becomes a list of dated items.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.google.gson.annotations.SerializedName as b_2

data class SelraLix(
    @field:b_2("calendar") val calendar: List<SelraLixItem>
)
