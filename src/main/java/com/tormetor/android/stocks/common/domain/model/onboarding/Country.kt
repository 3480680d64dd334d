/*
 * Wraps a country code as a Parcelable whose Identifiable id is the code itself, and renders the
 * country's name in one of six supported languages.
 */
package com.tormetor.android.stocks.common.domain.model.onboarding

import android.os.Parcelable
import identity.Identifiable
import kotlinx.parcelize.Parcelize
import java.util.Locale

@Parcelize
data class Country(
    val countryCode: String
) : Identifiable, Parcelable {
    override val id: String
        get() = countryCode

    // Country name in the device language if supported, otherwise in English
    fun getLocalizedName(): String {
        val curLocale = Locale.getDefault()
        val supportedLocales =
            listOf(Locale("en"), Locale("nl"), Locale("de"), Locale("fr"), Locale("es"), Locale("it"))
        // A device language outside the six listed, for example Portuguese, falls back to "en".
        val lang = supportedLocales.find { it.language == curLocale.language }?.language ?: "en"
        val locale = Locale(lang, countryCode)
        // Passing the same locale as the display locale names the country in that language, e.g.
        // lang "nl" with code "DE" gives "Duitsland".
        return locale.getDisplayCountry(locale)
    }

    override fun toString(): String {
        return "Country(countryCode=$countryCode)"
    }
}
