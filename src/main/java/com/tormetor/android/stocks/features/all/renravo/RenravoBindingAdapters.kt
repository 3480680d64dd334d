package com.tormetor.android.stocks.features.all.renravo

import android.widget.ImageView
import com.google.android.gms.internal.mlkit_vision_common.q4_2
import com.tormetor.android.stocks.common.domain.model.onboarding.Country

/** The binding adapters of the account re-confirmation screens. */
object RenravoBindingAdapters {
    /** Shows [country]'s flag; no country, or one without a flag, shows none. */
    @JvmStatic
    fun setCountryFlag(view: ImageView, country: Country?) {
        view.setImageDrawable(country?.let { q4_2.a(view.context, it.countryCode) })
    }
}
