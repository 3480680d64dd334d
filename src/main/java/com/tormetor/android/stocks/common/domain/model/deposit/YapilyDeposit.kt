package com.tormetor.android.stocks.common.domain.model.deposit

import java.math.BigDecimal

data class YapilyDeposit(
    val iban: String?,
    val bankId: String,
    val amount: BigDecimal
)
