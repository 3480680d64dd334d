/*
 * Models a fee that does not depend on the order amount.
 */
package com.tormetor.android.stocks.common.domain.model.order

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * domain object representing a flat fee
 */
@Serializable
@Parcelize
@SerialName("FLAT")
data class FlatFeeValue(val value: BigMoney) : Fee(), Parcelable {
    /**
     * Ignores amount and always returns the stored value, so orders of 10 and 10,000 get the same
     * fee.
     */
    override fun apply(amount: BigMoney): BigMoney {
        return value
    }
}
