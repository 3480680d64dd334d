/*
 * Outcome carrying the rounded upper limit-price bound when the offer lies above it.
 */
package com.tormetor.android.stocks.features.all.order

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

data class Maximum(val max: BigMoney) : SyncOrderBase()
