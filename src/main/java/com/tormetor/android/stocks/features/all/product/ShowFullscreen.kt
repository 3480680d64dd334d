/*
 * Product profile event that pairs a security item with a price chart time frame, so both reach
 * the fullscreen handling together.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

internal data class ShowFullscreen(
    val security: SecurityItem,
    val timeFrame: PriceChartTimeFrame
) : ProductProfileEvent()
