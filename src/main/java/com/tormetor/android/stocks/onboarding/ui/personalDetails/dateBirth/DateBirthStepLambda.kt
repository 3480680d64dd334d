/*
 * Builds the composable body for the date-of-birth navigation destination. It reads the
 * personal-details argument stored under "config" and shows the screen with it. Going back pops
 * the stack, and going forward calls goToNextStep.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import app.onboarding3.getParcelableCompat
import androidx.navigation.NavController
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import app.onboarding3.getParcelableCompat

internal fun dateBirthStepContent(
    goToNextStep: (FormPersonalDetails) -> Unit,
    navController: NavController,
): @Composable (NavBackStackEntry) -> Unit = {
        val arg =
            it.arguments
                ?.getParcelableCompat<PersonalDetailsNavArg>(
                    "config",
                    PersonalDetailsNavArg::class.java,
                )

        if (arg != null) {
            // Shown only when the entry has arguments and a "config" parcelable; otherwise the
            // destination draws nothing.
            DateBirthScreen(
                onBackClick = stepBackAction(navController),
                personalDetails = arg.personalDetails,
                goToNextStep = goToNextStep,
            )
        }
    }
