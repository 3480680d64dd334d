/*
 * A serializable bid and offer price pair for one security, keyed by id through Identifiable; both
 * prices are handled by BigMoneySerializer.
 */
package com.tormetor.android.stocks.common.domain.model.security

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import identity.Identifiable
import kotlinx.serialization.Serializable
import money.exchange.BigMoneySerializer

@Serializable
data class SecurityQuote(
    override val id: String,
    @Serializable(BigMoneySerializer::class) val bid: BigMoney,
    @Serializable(BigMoneySerializer::class) val offer: BigMoney
) : Identifiable
