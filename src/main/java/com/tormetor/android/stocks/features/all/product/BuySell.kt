/*
 * Event asking the product screen to open order input for a security in the given direction.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.security.Security

data class BuySell(
    val security: Security,
    val orderDirection: OrderDirection
) : ProductProfileEvent()
