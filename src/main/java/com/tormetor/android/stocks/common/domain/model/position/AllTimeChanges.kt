/*
 * Holds three all-time money totals for a position: the cash change and the buy and sell amounts.
 */
package com.tormetor.android.stocks.common.domain.model.position

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class AllTimeChanges(
    val cashChange: BigMoney,
    val buyAmount: BigMoney,
    val sellAmount: BigMoney
): Parcelable
