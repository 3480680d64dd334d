/*
 * Product profile event that pairs a security with an order direction.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.security.Security

internal data class EtfPropTest(val security: Security, val direction: OrderDirection) : ProductProfileEvent()
