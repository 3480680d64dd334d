/*
 * One order entry: the price may be null, and the status and description are boxed strings.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.BoxedString

data class PortfolioOrder(
    val id: String,
    val name: String,
    val price: String?,
    val description: BoxedString.Multiple,
    val orderStatus: BoxedString
)
