/*
 * Registers the gender navigation destination and draws a choice between two options. The route
 * unpacks a parcelable config that carries the form details collected so far. On continue, the
 * public screen copies the chosen value into those details' gender field and passes the result on.
 * The private overload keeps the selection in remembered local state, so the choice lives only in
 * this composition and never reaches the view model until continue is pressed.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.gender

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.CommonProgressStep
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.text.AutoSizeText
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import progress.state.CurrentUserProgressViewState

fun NavGraphBuilder.genderStepBuilder(
    context: Context,
    navController: NavHostController,
    goToNextStep: ((FormPersonalDetails) -> Unit)?
) {
    composable(
        "Gender/{config}",
        arguments = listOf(navArgument("config") { type = GenderConfigType(context) })
    ) { backStackEntry ->
        val config = backStackEntry.arguments?.getParcelable<GenderConfig>("config") ?: return@composable
        GenderScreen(
            goToNextStep = { goToNextStep?.invoke(it) },
            onBackClick = { navController.popBackStack() },
            personalDetails = config.personalDetails
        )
    }
}

@Composable
fun GenderScreen(
    onBackClick: () -> Unit,
    goToNextStep: (FormPersonalDetails) -> Unit,
    personalDetails: FormPersonalDetails,
    model: GenderViewModel = hiltViewModel()
) {
    OnboardingStep(model) {
        GenderScreen(
            progress = model.step,
            onBackClick = onBackClick,
            goToNextStep = { goToNextStep(personalDetails.copy(gender = it)) }
        )
    }
}

@Composable
private fun GenderScreen(
    progress: CurrentUserProgressViewState,
    goToNextStep: (String) -> Unit = {},
    onBackClick: () -> Unit = {}
) {
    // Null means nothing is chosen yet. Plain remember keeps the value across recompositions only;
    // it is not saved state, so a configuration change clears the choice.
    val selectedSex = remember { mutableStateOf<String?>(null) }
    val scroll = rememberScrollState()

    // State is written only when the choice actually changes, so tapping the option that is
    // already selected causes no state write.
    fun onSelect(selection: String) {
        if (selectedSex.value != selection) {
            selectedSex.value = selection
        }
    }

    return OnboardingProgressScaffold(onBackClick, progress, R.drawable.ic_back_arrow) {
        // The button enables as soon as a value exists, and the let on click ensures a null
        // selection never reaches goToNextStep.
        CommonProgressStep(
            title = R.string.onboarding_info_sex_title,
            primaryButtonEnabled = selectedSex.value != null,
            onClick = {
                selectedSex.value?.let { goToNextStep(it) }
            }
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = 16.dp)
                    .verticalScroll(scroll),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The literal passed to onSelect is the value stored as gender. The selected check
                // compares against the same literal, so both must stay identical for the button to
                // highlight. Each option spans 70% of the width at a 56dp height.
                GenderRadioButton(
                    text = stringResource(R.string.onboarding_info_sex_male_radio),
                    selected = selectedSex.value == "male",
                    onClick = { onSelect("male") },
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(56.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
                GenderRadioButton(
                    text = stringResource(R.string.onboarding_info_sex_female_radio),
                    selected = selectedSex.value == "female",
                    onClick = { onSelect("female") },
                    modifier = Modifier
                        .fillMaxWidth(0.7f)
                        .height(56.dp)
                )
            }
        }
    }
}


// Preview contents of the gender step with its default callbacks
private val firstGenderScreenPreview: @Composable () -> Unit = {
    GenderScreen(CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 55))
}

/**
 * Renders the same progress state as the first preview, so it also shows the unselected choice at
 * progress 55.
 */
private val secondGenderScreenPreview: @Composable () -> Unit = {
    GenderScreen(CurrentUserProgressViewState(ProgressStep.PERSONAL_DETAILS, 55))
}
