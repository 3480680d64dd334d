/*
 * Shared length of a currency code, used to validate pair strings.
 */
@file:JvmName("FxRateKt")

package com.tormetor.android.stocks.domain.model.money

const val CURRENCY_LENGTH: Int = 3
