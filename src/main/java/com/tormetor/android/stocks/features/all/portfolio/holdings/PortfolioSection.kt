/*
 * One portfolio section: a boxed header, its asset items, an expanded flag, the total value as a
 * preformatted string, and the section's security type.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

data class PortfolioSection(
    val header: BoxedString,
    val assets: List<AssetItem>,
    val expanded: Boolean,
    val totalValue: String,
    val type: SecurityType,
)
