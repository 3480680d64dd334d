/*
 * Registers the gender step as a navigation destination at the given route, with one argument,
 * config, parsed by the custom nav arg type. When the destination opens, the config parcelable is
 * read from the back stack entry and its personal details seed the screen. Back pops the stack,
 * and the completed details go to the caller's goToNextStep.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import android.content.Context
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import app.onboarding3.getParcelableCompat
import navargs.PersonalDetailsNavArgType

fun NavGraphBuilder.genderStepBuilder(
    route: String,
    context: Context,
    navController: NavController,
    goToNextStep: (FormPersonalDetails) -> Unit
) {
    composable(
        route = route,
        arguments = listOf(
            navArgument("config") {
                type = PersonalDetailsNavArgType(context)
            }
        )
    ) { backStackEntry ->
        val args = backStackEntry.arguments

        val arg = args?.getParcelableCompat("config", PersonalDetailsNavArg::class.java)

        // If the arguments or the config value are absent, nothing is composed here.
        arg?.let { nonNull ->
            GenderScreen(
                onBackClick = {
                    navController.popBackStack()
                },
                goToNextStep = goToNextStep,
                personalDetails = nonNull.personalDetails
            )
        }
    }
}
