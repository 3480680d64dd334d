/*
 * Registers the dual nationality destination in a navigation graph. It reads the config argument
 * and any country returned from selection, then shows the stateful screen.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import app.onboarding3.getParcelableCompat
import androidx.compose.runtime.livedata.observeAsState
import com.tormetor.android.stocks.common.domain.model.onboarding.Country
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import navargs.PersonalDetailsNavArgType

fun NavGraphBuilder.dualNationalityStepBuilder(
    route: String,
    context: Context,
    navController: NavController,
    openCountrySelection: (CountrySelectionNavArg) -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
) {
    composable(
        route = route,
        arguments = listOf(
            navArgument("config") {
                type = PersonalDetailsNavArgType(context)
            }
        )
    ) { backStackEntry ->
        val arg = backStackEntry.arguments?.let {
            // A missing arguments bundle or a missing config entry gives a null arg.
            it.getParcelableCompat("config", PersonalDetailsNavArg::class.java)
        }
        // Observes the selectedCountry key in this entry's saved state, so a country written there
        // recomposes the screen with it.
        val selectedCountryState = backStackEntry.savedStateHandle.getLiveData<Country>("selectedCountry").observeAsState()
        // Nothing is rendered when the config argument is absent.
        if (arg != null) {
            // The goToNextStep wrapper removes selectedCountry before advancing, so the old choice
            // is not passed in again if the user comes back to this step.
            DualNationalityScreen(
                onBackClick = { navController.popBackStack() },
                personalDetails = arg.personalDetails,
                selectedCountry = selectedCountryState.value,
                openCountrySelection = openCountrySelection,
                goToNextStep = { details ->
                    backStackEntry.savedStateHandle.remove<Country>("selectedCountry")
                    goToNextStep(details)
                }
            )
        }
    }
}
