/*
 * Builds a yes/no question asking whether the given country is the user's residence. It shows the
 * country's flag and localized name, along with localized yes and no labels, and passes the
 * loading and check flags through unchanged.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.widget.YesNoQuestion
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags

data class CountryOfResidenceYesNoContent(
    private val loading: Boolean,
    private val visibleCheck: Boolean,
    private val country: Country,

    private val onPositiveClick: () -> Unit,
    private val onNegativeClick: () -> Unit,

    private val context: Context,
) {
    @Composable
    operator fun invoke() {
        val question =
            stringResource(R.string.onboarding_personal_information_country_subtitle)
        // Flag resource looked up once per country code
        val flag = remember(country.countryCode) {
            // The lookup is keyed on the country code alone, so a new context without a new code
            // reuses the earlier result.
            CountryFlags.drawableId(context, country.countryCode)
        }

        // These arguments are positional, so their order must match YesNoQuestion's parameters.
        // Swapping the two labels or the two handlers would still compile but would invert the
        // answers.
        YesNoQuestion(
            loading,
            visibleCheck,
            question,
            flag,
            country.getLocalizedName(),
            stringResource(R.string.common_yes),
            stringResource(R.string.common_no),
            onPositiveClick,
            onNegativeClick,
        )
    }
}
