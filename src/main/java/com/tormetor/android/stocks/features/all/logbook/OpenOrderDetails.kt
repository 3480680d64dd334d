/*
 * LogbookBase subtype that carries a single SecurityOrder, compared by value.
 */
package com.tormetor.android.stocks.features.all.logbook

import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder

data class OpenOrderDetails(val order: SecurityOrder) : LogbookBase()
