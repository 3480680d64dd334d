/*
 * Serializable deposit payload with optional IBAN, bank id and an amount whose BigDecimal
 * serializer must be registered contextually.
 */
package com.tormetor.android.stocks.common.domain.model.deposit

import java.math.BigDecimal
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Serializable
data class YapilyDeposit(
    val iban: String?,
    val bankId: String,
    @Contextual val amount: BigDecimal
)
