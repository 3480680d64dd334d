/*
 * A titled group of stats; the aliases give it two other names.
 */
package com.tormetor.android.stocks.features.all.product.stats

import com.tormetor.android.stocks.common.domain.BoxedString

data class ProductStats constructor(
    val header: BoxedString,
    val stats: List<ProductStat>,
)

typealias ProductStatsSection = ProductStats
typealias ProductStats2 = ProductStats
