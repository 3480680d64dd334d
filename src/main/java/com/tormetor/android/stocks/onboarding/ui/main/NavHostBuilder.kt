/*
 * Registers the onboarding screens on a navigation graph and wires each one with callbacks
 * supplied from outside. The agreements, email and address steps end through finishStepHandler.
 * The personal details screens form a chain: each step's trailing lambda takes the step's result
 * and navigates to the next route with it, using navArgSerializer. The chain runs residence,
 * nationality, dual nationality, username, gender and date of birth. It ends at place of birth,
 * which hands off to finishStepHandler. Country selection is one shared destination opened from
 * several of these steps.
 */
package com.tormetor.android.stocks.onboarding.ui.main

import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import android.content.Context
import android.content.Intent
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import com.tormetor.android.stocks.onboarding.domain.JsonHolder
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.ui.address.addressStepBuilder
import com.tormetor.android.stocks.onboarding.ui.agreements.agreementsStepBuilder
import com.tormetor.android.stocks.onboarding.ui.email.confirmation.addEmailConfirmationStep
import com.tormetor.android.stocks.onboarding.ui.email.submission.emailSubmissionStepBuilder
import com.tormetor.android.stocks.onboarding.ui.main.navigation.NavigationRoute
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.CountrySelectionNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.countrySelection.countrySelectionBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth.dateBirthStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.dualNationality.dualNationalityStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.gender.genderStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.nationality.nationalityStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.placeOfBirth.placeOfBirthStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.residence.residenceStepBuilder
import com.tormetor.android.stocks.onboarding.ui.personalDetails.username.usernameStepBuilder

class NavHostBuilder(
    private val defaultBack: (CurrentStepConfiguration) -> Unit,
    private val finishStepHandler: (StepDescription<*, *>?) -> Unit,
    private val navController: NavController,
    private val openCountrySelection: (CountrySelectionNavArg) -> Unit,
    private val context: Context,
    private val openActivity: (Intent) -> Unit,
    private val navArgSerializer: JsonHolder
) : (NavGraphBuilder) -> Unit {
    override fun invoke(nav: NavGraphBuilder) {
        nav.agreementsStepBuilder(defaultBack, finishStepHandler)
        nav.emailSubmissionStepBuilder(
            defaultBack = defaultBack,
            navController = navController,
            finishStepHandler = finishStepHandler
        )
        nav.addEmailConfirmationStep(navController, finishStepHandler)

        // Nothing in this chain navigates to residence, so it is the chain's entry point; its
        // lambda moves on to Nationality with the step's result.
        nav.residenceStepBuilder(
            navController = navController,
            defaultBack = defaultBack,
            openCountrySelection = openCountrySelection
        ) {
            navController.navigateToPersonalDetails(it, navArgSerializer, NavigationRoute.Nationality)
        }
        // The country selection destination is registered once here. The residence, nationality,
        // dual nationality and place of birth builders receive openCountrySelection to open it.
        nav.countrySelectionBuilder(context, navController)
        nav.nationalityStepBuilder(context, navController, openCountrySelection) {
            navController.navigateToPersonalDetails(
                it,
                navArgSerializer,
                NavigationRoute.DualNationality
            )
        }
        // These two builders take their route pattern here. The {config} part declares a route
        // argument named config, so the pattern must keep that shape for navigation to the screen
        // to match.
        nav.dualNationalityStepBuilder("DualNationality/{config}", context, navController, openCountrySelection) {
            navController.navigateToPersonalDetails(it, navArgSerializer, NavigationRoute.Username)
        }
        nav.usernameStepBuilder(context, navController) {
            navController.navigateToPersonalDetails(it, navArgSerializer, NavigationRoute.Gender)
        }
        nav.genderStepBuilder("Gender/{config}", context, navController) {
            navController.navigateToPersonalDetails(it, navArgSerializer, NavigationRoute.DateBirth)
        }
        nav.dateBirthStepBuilder(context, navController) {
            navController.navigateToPersonalDetails(it, navArgSerializer, NavigationRoute.PlaceOfBirth)
        }
        // Place of birth has no next-route lambda and gets finishStepHandler instead, so the view
        // model picks what follows.
        nav.placeOfBirthStepBuilder(context, navController, openCountrySelection, finishStepHandler)
        // Address can launch screens outside this graph through openActivity.
        nav.addressStepBuilder(defaultBack, openActivity, finishStepHandler)
    }

}
