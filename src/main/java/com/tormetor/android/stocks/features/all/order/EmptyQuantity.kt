/*
 * Outcome holding a zero quantity, returned when the entered cash is zero.
 */
package com.tormetor.android.stocks.features.all.order

import java.math.BigDecimal

data class EmptyQuantity(val totalQuantity: BigDecimal) : SyncOrderBase()
