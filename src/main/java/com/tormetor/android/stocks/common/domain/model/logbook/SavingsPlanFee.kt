/*
 * Holds the payload of a savings-plan fee record, which is both Android-parcelable and
 * serializable with kotlinx.serialization.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import kotlinx.serialization.SerialName

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Parcelize
@Serializable
data class SavingsPlanFee(
    @SerialName("autoInvestOrderId") val savingsPlanOrderId: String,
    val amount: BigMoney,
    @Contextual val transactionDate: DateTime,
    @Contextual val valueDate: DateTime,
    val transactionId: String,
) : Parcelable
