/*
 * Drives the date-of-birth onboarding step in Compose and registers it as a navigation
 * destination. The stateless overload draws the progress scaffold around the date input and passes
 * every callback through. The stateful overload reads text, validity and error from the view
 * model's LiveData, runs a setup step keyed on the context, and passes the model's actions down.
 * The builder maps a route with a config argument to dateBirthStepContent.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.dateBirth

import android.content.Context
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import progress.state.CurrentUserProgressViewState

/**
 * Takes text, error and validity already worked out, so anything can drive it; callbacks left
 * unset do nothing.
 */
@Composable
fun DateBirthScreen(
    text: String,
    errorRes: Int?,
    isValid: Boolean,
    progressEvent: CurrentUserProgressViewState,
    typeValue: (String) -> Unit = {},
    backspace: () -> Unit = {},
    continueButtonOnNavigate: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // Created at this level and handed to the input, so the scroll position survives recomposition
    // of the scaffold content.
    val scrollState = rememberScrollState()
    OnboardingProgressScaffold(
        onBackClick = onBackClick,
        progressState = progressEvent,
        navigationIcon = R.drawable.ic_back_arrow,
        content = {
            DateBirthScreenInput(
                typeValue,
                backspace,
                scrollState,
                errorRes,
                text,
                continueButtonOnNavigate,
                isValid
            )
        }
    )
}

@Composable
fun DateBirthScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    goToNextStep: (FormPersonalDetails) -> Unit,
    model: DateBirthViewModel = hiltViewModel()
) {
    // Text starts empty and validity starts true, so no error styling shows before the model
    // publishes a value.
    val text by model.text.observeAsState(initial = "")
    val isValid by model.isValid.observeAsState(initial = true)
    val errorRes by model.errorRes.observeAsState()
    val context = LocalContext.current
    // Keyed on the context, this runs on first composition and again only when a different context
    // instance arrives.
    LaunchedEffect(key1 = context) {
        model.handleInitialComposition(context)
    }
    // With the empty initial text nothing is drawn; the screen appears once the model publishes
    // non-empty text.
    if (text.isNotEmpty()) {
        DateBirthScreen(
            text = text,
            errorRes = errorRes,
            isValid = isValid,
            progressEvent = model.progressEvent,
            typeValue = model.updateValueAction(),
            backspace = model.backspaceAction(),
            continueButtonOnNavigate = submitDateAction(model, personalDetails, goToNextStep),
            onBackClick = onBackClick,
        )
    }
}

/**
 * The route's config argument is built by personalDetailsArgument from the given context.
 */
fun NavGraphBuilder.dateBirthStepBuilder(
    context: Context,
    navController: NavController,
    goToNextStep: (FormPersonalDetails) -> Unit
) {
    composable(
        "DateBirth/{config}",
        arguments = listOf(navArgument("config", personalDetailsArgument(context))),
        content = { dateBirthStepContent(goToNextStep, navController)(it) }
    )
}
