/*
 * Outcome holding a zero-amount copy of the available cash, returned for empty or unpriceable
 * orders.
 */
package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

data class EmptyCash(val totalCost: BigMoney) : SyncOrderBase()
