/*
 * Pairs an interest rate with a maximum cash amount; because the BigDecimal rate is @Contextual,
 * its serializer has to come from the serializers module.
 */
package com.tormetor.android.stocks.common.domain.model.account

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import java.math.BigDecimal

@Serializable
@Parcelize
data class BankAccountInterest(
    @Contextual val rate: BigDecimal,
    val maxCashAmount: BigMoney,
) : Parcelable
