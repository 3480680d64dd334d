/*
 * Renders the dual nationality question inside the onboarding progress scaffold. It shows a flag
 * and a label for the chosen country and forwards Yes, No and back taps to the lambdas the caller
 * supplies. Beyond the remembered flag lookup it keeps no state, so every answer leaves through
 * the callbacks.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.widget.YesNoQuestion
import com.tormetor.android.stocks.domain.model.onboarding.CountryFlags
import progress.state.CurrentUserProgressViewState

/**
 * Content of the dual nationality step with the question and Yes/No options.
 */
@Composable
fun DualNationalityScreen(
    progressViewState: CurrentUserProgressViewState,
    loading: Boolean,
    visibleCheck: Boolean,
    country: Country?,
    noCountryTitle: String?,
    onPositiveClick: () -> Unit = {},
    onNegativeClick: () -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Read here, outside the scaffold lambda, so the remembered flag lookup below can use it.
    val context = LocalContext.current
    val optionTitle = stringResource(R.string.onboarding_personal_information_dual_nationality_no_value_option)
    OnboardingProgressScaffold(onBackClick, progressViewState, R.drawable.ic_back_arrow) {
        // Flag resource of the currently chosen country, if any
        val currentCountryFlagResourceId = remember(country?.countryCode) {
            // Recomputed only when the country code changes, and a null country gives a null flag
            // id.
            country?.let {
                CountryFlags.drawableId(context, it.countryCode)
            }
        }

        // The label falls back in order: the country's localized name, then noCountryTitle, then
        // the string resource. For example, if country and noCountryTitle are both null,
        // optionTitle is shown.
        YesNoQuestion(
            loading,
            visibleCheck,
            stringResource(id = R.string.onboarding_personal_information_dual_nationality_subtitle),
            currentCountryFlagResourceId,
            country?.getLocalizedName()
                ?: noCountryTitle
                ?: optionTitle,
            stringResource(id = R.string.common_yes),
            stringResource(id = R.string.common_no),
            onPositiveClick,
            onNegativeClick
        )
    }
}
