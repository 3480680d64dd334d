/*
 * Holds the payload of a withdrawal record: the amount, the fee, and the partial bank details used
 * to build a masked account string.
 */
package com.tormetor.android.stocks.common.domain.model.logbook

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class Withdraw(
    val amount: BigMoney,
    val ibanEnd: String,
    val bankCode: String,
    val fee: BigMoney,
) : Parcelable {

    /**
     * For example, bankCode "ABC" and ibanEnd "1234" give "ABC ****1234".
     */
    val maskedIban: String
        get() = String.format("%s ****%s", bankCode, ibanEnd)
}
