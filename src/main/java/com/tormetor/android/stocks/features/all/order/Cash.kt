/*
 * Outcome carrying the whole cash balance when entered cash plus fee exceeds it.
 */
package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

data class Cash(val maxCash: BigMoney) : SyncOrderBase()
