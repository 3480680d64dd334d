/*
 * Holds a bid and offer for one security id, applied through Security.copyWithQuote.
 */
package com.tormetor.android.stocks.domain.model.security

import com.tormetor.android.stocks.domain.model.money.BigMoney
import identity.Identifiable

data class SecurityQuote(
    override val id: String,
    val bid: BigMoney,
    val offer: BigMoney,
) : Identifiable
