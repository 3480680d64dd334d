/*
 * Turns Security models into display-ready AssetItem rows and keeps them current with live quotes.
 * toAssetItem and toAssetItems decide for each security whether prices are hidden, then leave
 * formatting to createAssetItem. subscribe and observeAssets share one QuoteSubscription: the
 * first hands it the securities, the second exposes its quote flow. An emitted quote can then be
 * folded into Security values by id with applyQuote or applyQuotes.
 */
package app.assets

import app.money.format.LocalizedFormatter
import com.tormetor.android.stocks.user.core.UserSession
import app.quote.QuoteSubscription
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.describeSecurityType
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import session.canSeeUsPrices
import kotlinx.coroutines.flow.Flow
import java.math.BigDecimal
import java.util.Locale

class DefaultAssetMapper(
    private val formatter: LocalizedFormatter,
    private val repository: QuoteSubscription,
    private val userSessionContract: UserSession
) : AssetMapper {

    /**
     * Passes the repository's quote flow through unchanged.
     */
    override fun observeAssets(): Flow<SecurityQuote> = repository.observe()

    fun toAssetItem(security: Security): AssetItem {
        // Pricing is hidden only for a security whose country code is "US" (Locale.US.country)
        // while canSeeUsPrices() returns false; a null country never hides prices.
        val isUserSoftBlocked = userSessionContract.canSeeUsPrices()
        return createAssetItem(
            security = security,
            isPricingHidden = security.country?.countryCode == Locale.US.country && !isUserSoftBlocked,
            bid = security.bid,
            changePercentage = security.changePercentage
        )
    }

    fun toAssetItems(
        securities: List<Security>
    ): List<AssetItem> {
        // The session is read once, so every item in one call uses the same visibility result; an
        // empty list yields an empty list.
        val isUserSoftBlocked = userSessionContract.canSeeUsPrices()
        return securities.map { item ->
            createAssetItem(
                security = item,
                isPricingHidden = item.country?.countryCode == Locale.US.country && !isUserSoftBlocked,
                bid = item.bid,
                changePercentage = item.changePercentage
            )
        }
    }

    override fun subscribe(subscribables: List<Security>) {
        repository.setSecurities(subscribables)
    }

    /**
     * When isPricingHidden is true, both value and performance become "-"; otherwise bid goes
     * through the currency formatter and changePercentage through formatPercentage. The type label
     * leaves out blended tags.
     */
    fun createAssetItem(
        security: Security,
        isPricingHidden: Boolean,
        bid: BigMoney,
        changePercentage: BigDecimal
    ) = AssetItem(
        id = security.id,
        country = security.country,
        name = security.name,
        securityTypeLabel = security.describeSecurityType(includeBlendedTags = false),
        value = if (isPricingHidden) "-" else formatter.format(bid),
        performance = if (!isPricingHidden) formatter.formatPercentage(changePercentage) else "-"
    )

    /**
     * Only a security whose id equals the quote's id takes the quote through withQuote; any other
     * is returned as the same instance.
     */
    fun applyQuote(asset: Security, quote: SecurityQuote): Security {
        return if (asset.id == quote.id) asset.withQuote(quote) else asset
    }

    /**
     * Every element with a matching id is updated, so duplicates all receive the quote; a quote
     * that matches none leaves the contents unchanged.
     */
    fun applyQuotes(assets: List<Security>, quote: SecurityQuote): List<Security> = assets.map {
        applyQuote(it, quote)
    }

}
