/*
 * Account is a serializable, parcelable record of a user's cash figures. It exposes userId as its
 * Identifiable id, so any two Account values with the same userId report the same identity.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class Account(val userId: String,
                   val availableCash: BigMoney,
                   val logbookPending: Int,
                   val reservedCash: BigMoney,
                   val intraDayTradesAmount: BigMoney?,
                   val allTimeDepositAndWithdraws: BigMoney
) : Identifiable, Parcelable {
    override val id: String
        get() = userId
}
