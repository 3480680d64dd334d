/*
 * Groups followed securities into ETF and EQTY lists, which Gson reads and writes under those
 * keys.
 */
package com.tormetor.android.stocks.domain.model.social

import com.tormetor.android.stocks.domain.model.security.SecurityType
import com.google.gson.annotations.SerializedName as NumberFormats

data class FollowedSecurities(

    @field:[NumberFormats("ETF")] val etf: List<FollowedSecurity>,

    @field:[NumberFormats("EQTY")] val eqty: List<FollowedSecurity>
) {
    /**
     * Splits a mixed list by security type and keeps the input order; an item of any other type
     * lands in neither list.
     */
    constructor(followedSecurities: List<FollowedSecurity>) : this(
        etf = followedSecurities.filter { it.security.securityType == SecurityType.ETF },
        eqty = followedSecurities.filter { it.security.securityType == SecurityType.EQTY }
    )
}
