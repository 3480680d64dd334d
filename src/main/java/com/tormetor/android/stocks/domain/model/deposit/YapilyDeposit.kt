/*
 * Holds the bank id, amount and optional IBAN for a deposit.
 */
package com.tormetor.android.stocks.domain.model.deposit

import java.math.BigDecimal

data class YapilyDeposit(
    val iban: String?,
    val bankId: String,
    val amount: BigDecimal
)
