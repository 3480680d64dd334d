package com.tormetor.android.stocks.features.all.renravo

import android.widget.ImageView
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

/** The binding adapters of the account re-confirmation screens. */
object RenravoBindingAdapters {
    /** Shows [country]'s flag; no country, or one without a flag, shows none. */
    @JvmStatic
    fun setCountryFlag(view: ImageView, country: Country?) {
        view.setImageDrawable(country?.let { CountryFlags.drawable(view.context, it.countryCode) })
    }
}
