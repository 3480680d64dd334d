/*
 * Product profile event that carries a single security order.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder

internal data class LaunchOrderDetails(val securityOrder: SecurityOrder) : ProductProfileEvent()
