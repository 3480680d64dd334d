/*
 * Event carrying the chosen ClientOrderType back to the selector fragment.
 */
package com.tormetor.android.stocks.features.all.order.typeselector

import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType

data class OrderTypeSelected(val clientOrderType: ClientOrderType) : OrderTypeBase()
