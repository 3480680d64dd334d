/*
 * Splits a portfolio's security positions into four lists by security type, and getAllPositions
 * joins them back into one list. The class is both Parcelable and kotlinx-serializable.
 */
package com.tormetor.android.stocks.common.domain.model.portfolio

import android.os.Parcelable
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PortfolioPositions(
    val etf: List<SecurityPosition>,
    val etc: List<SecurityPosition>,
    val eqty: List<SecurityPosition>,
    val crypto: List<SecurityPosition>
) : Parcelable {
    /**
     * Filters the list once for each of the four types, keeping the input order within each type
     * and dropping any position of another type. An empty list gives four empty lists.
     */
    constructor(list: ArrayList<SecurityPosition>) : this(
        list.filter { it.security.securityType == SecurityType.ETF },
        list.filter { it.security.securityType == SecurityType.ETC },
        list.filter { it.security.securityType == SecurityType.EQTY },
        list.filter { it.security.securityType == SecurityType.CRYPTO }
    )

    // Ordered as ETF, equity, crypto, then ETC positions.
    fun getAllPositions() = etf + eqty + crypto + etc
}
