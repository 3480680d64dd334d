package com.tormetor.android.stocks.common.domain.model.money

/** True when the amount is zero at any scale, such as 0.00. */
fun BigMoney.isZero(): Boolean = amount.signum() == 0
