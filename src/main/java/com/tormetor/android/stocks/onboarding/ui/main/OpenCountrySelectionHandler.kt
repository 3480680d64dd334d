/*
 * Opens country selection by serialising the argument to JSON and carrying it in the route path.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import android.net.Uri
import androidx.navigation.NavController
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer

class OpenCountrySelectionHandler(
    private val navArgSerializer: JsonHolder,
    private val navController: NavController
) : (CountrySelectionNavArg) -> Unit {
    /**
     * The opt-in is needed because KClass.serializer() is marked as internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    override fun invoke(navArg: CountrySelectionNavArg) {
        // Uri.encode escapes slashes, braces and quotes in the JSON, which would otherwise break
        // the single path segment after CountrySelection/.
        val json = Uri.encode(
            navArgSerializer.json.encodeToString(CountrySelectionNavArg::class.serializer(), navArg)
        )
        navController.navigate("CountrySelection/$json")
    }
}
