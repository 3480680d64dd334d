/*
 * Navigation entry point for e-mail confirmation that takes the address from the back stack
 * arguments and wires back navigation and step completion into the screen.
 */
package com.tormetor.android.stocks.onboarding.ui.email.confirmation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

@Composable
internal fun EmailConfirmationDestination(
    navController: NavController,
    finishStepHandler: (StepFinishReason?) -> Unit,
    backStackEntry: NavBackStackEntry,
) {
    // arguments is a nullable Bundle, so a missing Bundle and a missing key both give null.
    val email: String? =
        backStackEntry.arguments?.getString("email")
    // A missing e-mail argument falls back to an empty address
    EmailConfirmation(
        email = email ?: "",
        onBackClick = NavigateUpAction(navController),
        finishStepHandler = finishStepHandler
    )
}
