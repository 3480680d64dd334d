/*
 * Details of one calendar event: the security it concerns, plus dividend figures when the event
 * has them.
 */
package com.tormetor.android.stocks.domain.model.calendar

import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.security.Security
import com.google.gson.annotations.SerializedName as b_2
import java.math.BigDecimal

data class SelraLixEventData(
    @field:b_2("security") val security: Security,
    @field:b_2("dividendAmount") val dividendAmount: BigMoney?,
    @field:b_2("dividendYield") val dividendYield: BigDecimal?
)
