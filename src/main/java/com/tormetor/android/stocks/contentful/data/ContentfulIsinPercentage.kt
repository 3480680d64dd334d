/*
 * Pairs one security with its BigDecimal percentage, read from the "security" and "percentage"
 * keys.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName
import java.math.BigDecimal

data class ContentfulIsinPercentage(
    @SerializedName(serializedKey = "security")
    val contentfulIsin: ContentfulIsin,
    @SerializedName(serializedKey = "percentage")
    val percentage: BigDecimal,
)
