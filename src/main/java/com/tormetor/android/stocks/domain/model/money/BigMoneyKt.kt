/*
 * Sign checks on a BigMoney's normalized amount, comparing numerically and ignoring scale.
 */
@file:JvmName("BigMoneyKt")

package com.tormetor.android.stocks.domain.model.money

import java.math.BigDecimal.ZERO

val BigMoney.isZero: Boolean
    get() = amount.signum() == 0

val BigMoney.isPositive: Boolean
    get() = amount > ZERO

val BigMoney.isNegative: Boolean
    get() = amount < ZERO
