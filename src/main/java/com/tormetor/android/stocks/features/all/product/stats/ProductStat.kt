/*
 * One stat row, a label paired with its value.
 */
package com.tormetor.android.stocks.features.all.product.stats

import com.tormetor.android.stocks.common.domain.BoxedString

data class ProductStat constructor(
    val label: BoxedString,
    val value: BoxedString,
)
