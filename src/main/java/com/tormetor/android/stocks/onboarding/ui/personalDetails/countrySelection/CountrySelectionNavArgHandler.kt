/*
 * Moves CountrySelectionNavArg values into and out of navigation arguments. getArg and putArg
 * store the value as a Parcelable in a Bundle, while decode builds it from a JSON string with a
 * Json instance from the application's Hilt entry point.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection

import android.content.Context
import android.os.Bundle
import androidx.core.os.BundleCompat
import com.tormetor.android.stocks.onboarding.domain.DomainMarker
import com.tormetor.android.stocks.onboarding.domain.NavArgHandler
import dagger.hilt.android.EntryPointAccessors

internal class CountrySelectionNavArgHandler(context: Context) : NavArgHandler(context) {

    /**
     * Returns null when the bundle holds no parcelable under key.
     */
    override fun getArg(
        bundle: Bundle,
        key: String
    ): CountrySelectionNavArg? = BundleCompat.getParcelable(bundle, key, CountrySelectionNavArg::class.java)

    override fun decode(value: String): Any {
        // The Json instance comes from the Hilt graph of the hosting context
        val json = EntryPointAccessors.fromApplication(context, DomainMarker::class.java).json()
        // Malformed or mismatched JSON makes decodeFromString throw instead of returning.
        return json.decodeFromString(CountrySelectionNavArg.serializer(), value)
    }

    override fun putArg(
        bundle: Bundle,
        key: String,
        value: Any
    ) {
        // The cast throws ClassCastException for any other value type.
        val arg: CountrySelectionNavArg = value as CountrySelectionNavArg
        bundle.putParcelable(key, arg)
    }
}
