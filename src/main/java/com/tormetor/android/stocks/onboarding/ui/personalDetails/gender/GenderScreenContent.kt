/*
 * Connects the gender step to its caller. Progress comes from the injected view model's step. A
 * pick is merged into the incoming personal details by copy, which changes only the gender, and
 * the result goes to goToNextStep.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.ui.theme.BuxTheme

@Composable
fun GenderScreen(
    onBackClick: () -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    personalDetails: FormPersonalDetails,
    viewModel: GenderViewModel = hiltViewModel()
) {
    BuxTheme {
        GenderScreen(
            progressViewState = viewModel.step,
            onGenderSelected = {
                goToNextStep(
                    personalDetails.copy(gender = it)
                )
            },
            onBackClick = onBackClick,
        )
    }
}
