/*
 * Pairs a BigMoney amount with an account string, serializable with kotlinx and passable between
 * Android components as a Parcelable.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class CashCorrection(
    val amount: BigMoney,
    val account: String
) : Parcelable
