/*
 * Describes one security in a plan by ISIN, name, amount, security type, optional tobRate and
 * optional country, and exposes it through the SecurityItem and SecurityIdentity interfaces.
 */
package com.tormetor.android.stocks.common.domain.model.raltatec

import android.os.Parcelable

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.common.domain.model.security.SecurityIdentity
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType

import java.math.BigDecimal

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class InvestmentItem(
    val isin: String,
    val name: String,
    val amountToInvest: BigMoney,
    val securityType: SecurityType,
    @Contextual
    val tobRate: BigDecimal?,
    @Contextual
    override val country: Country? = null
) : Parcelable, SecurityItem, SecurityIdentity {
    /**
     * Both identifier and id return the ISIN, so either interface sees the same key.
     */
    override val identifier: String get() = isin

    override val id: String get() = isin
}
