/*
 * One security in a local draft, keyed by ISIN, with its own amount to invest, an optional tobRate
 * and country code, and two ids.
 */
package app.raltatec.draft

import com.tormetor.android.stocks.common.domain.model.money.BigMoney

import java.math.BigDecimal

data class LocalInvestmentItem(
    val isin: String,
    val name: String,
    val amountToInvest: BigMoney,
    val securityType: String,
    val tobRate: BigDecimal?,
    val countryCode: String?,
    val planCreatorId: Long,
    val itemId: Long
)
