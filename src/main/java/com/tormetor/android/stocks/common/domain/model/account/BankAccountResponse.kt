/*
 * Bundles bank accounts, optional interest terms and available cash with an expected withdraw
 * date, which defaults to null and so may be missing from serialized input.
 */
package com.tormetor.android.stocks.common.domain.model.account

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@Parcelize
data class BankAccountResponse(
    val bankAccounts: List<BankAccount>,
    val interest: BankAccountInterest?,
    val availableCash: BigMoney,
    @Contextual val expectedWithdrawDate: DateTime? = null,
) : Parcelable
