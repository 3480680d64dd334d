/*
 * Adds display helpers to Security: a type label built from BoxedString parts joined by " - ", and
 * yes/no checks for a US listing and for the crypto type.
 */
package com.tormetor.android.stocks.common.domain.model.security

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import java.util.Locale

fun Security.describeSecurityType(includeBlendedTags: Boolean = false): BoxedString? {
    // With no security type there is nothing to describe, so the result is null.
    val type = securityType ?: return null
    val (label, tickerOrIsin) = when (type) {
        SecurityType.EQTY -> R.string.asset_type_label_stock to tickerCode
        SecurityType.ETF -> R.string.asset_type_label_etf to tickerCode
        SecurityType.ETC -> R.string.asset_type_label_etc to tickerCode
        // Crypto shows the id instead of tickerCode.
        SecurityType.CRYPTO -> R.string.asset_type_label_crypto to id
    }

    val components = mutableListOf<BoxedString>(
        BoxedString.Plain(tickerOrIsin),
        BoxedString.Simple(label),
    )

    // With includeBlendedTags, non-ETF types show only the ticker or id. Example: an EQTY with
    // ticker X and no flag gives "X - " followed by the stock label.
    return when (type) {
        SecurityType.EQTY, SecurityType.ETC, SecurityType.CRYPTO ->
            if (includeBlendedTags) BoxedString.Plain(tickerOrIsin) else BoxedString.Multiple(components, " - ")

        SecurityType.ETF -> {
            // The match on the tag id ignores case, and the first matching tag wins.
            val distributingTag = tags?.find { tag ->
                val id = tag.id.lowercase()
                id == "etf-distributing" || id == "etf-accumulating"
            }

            if (distributingTag != null && !includeBlendedTags) {
                // Keeps the part of the tag name after its first '-' (the whole name if there is
                // none) and uppercases its first character, e.g. "etf-distributing" becomes
                // "Distributing".
                components.add(BoxedString.Plain(distributingTag.name.substringAfter("-", distributingTag.name).replaceFirstChar { it.uppercase() }))
            }

            BoxedString.Multiple(components, " - ")
        }
    }
}

fun Security.isUsListed(hideCountryFlags: Boolean = false): Boolean {
    // Locale.US.country is "US". A null country gives false, and hideCountryFlags forces false.
    return country?.countryCode == Locale.US.country && !hideCountryFlags
}

fun Security.isCrypto(): Boolean {
    return securityType == SecurityType.CRYPTO
}
