/*
 * Holds fractional trading limits as plain values that can be parcelled and serialized;
 * quantityDecimalsNumber is a count of decimals, not money.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class FractionalRules(val minimumOrderQuantity: BigMoney,
                           val minimumRemainingOrderValue: BigMoney,
                           val minimumOrderValue: BigMoney,
                           val quantityDecimalsNumber : Int) : Parcelable
