/*
 * Details of one account deposit: amount, fee, method, and nullable bank or card identifiers.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * method falls back to UNKNOWN when its key is absent from the input.
 */
@Serializable
@Parcelize
data class Deposit(
    val amount: BigMoney,
    val method: DepositType = DepositType.UNKNOWN,
    val ibanEnd: String?,
    val bankCode: String?,
    val last4: String?,
    val cardScheme: String?,
    val fee: BigMoney
) : Parcelable
