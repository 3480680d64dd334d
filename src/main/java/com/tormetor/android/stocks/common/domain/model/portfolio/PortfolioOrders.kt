/*
 * PortfolioOrders groups security orders into four asset-class lists and offers a merged view of
 * all of them.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PortfolioOrders(val etf: List<SecurityOrder>,
                           val etc: List<SecurityOrder>,
                           val eqty: List<SecurityOrder>,
                           val crypto: List<SecurityOrder>) : Parcelable {

    /**
     * A new list is built on every access. Its order is etf, eqty, crypto, etc, which differs from
     * the constructor order.
     */
    val allOrders: List<SecurityOrder>
        get() = etf + eqty + crypto + etc
}
