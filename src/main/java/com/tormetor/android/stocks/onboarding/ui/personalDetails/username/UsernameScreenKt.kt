/*
 * Shows the onboarding step where the user enters a first and last name, and registers it in the
 * navigation graph under a route that carries the personal details gathered so far. The nav
 * builder decodes that argument and hands it to the outer UsernameScreen. That screen pushes the
 * form into UsernameViewModel, feeds the view model's name LiveData into the stateless layout, and
 * writes keystrokes back to its input fields. Continue calls submitName, and once
 * detailsUpdatesFlow emits a form the screen passes it to goToNextStep. Field validity lives only
 * in the layout's remembered state; together with non-empty names, it gates the continue action.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.username

import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import app.onboarding3.getParcelableCompat
import com.tormetor.android.stocks.onboarding.ui.personalDetails.PersonalDetailsNavArg
import navargs.PersonalDetailsNavArgType
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.ui.text.input.ImeAction
import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.onboarding.ui.personalDetails.model.FormPersonalDetails
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingProgressScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import progress.state.CurrentUserProgressViewState

@Composable
internal fun UsernameScreen(
    onBackClick: () -> Unit,
    personalDetails: FormPersonalDetails,
    focusRequester: FocusRequester = FocusRequester(),
    goToNextStep: (FormPersonalDetails) -> Unit,
    viewModel: UsernameViewModel = hiltViewModel(),
) {
    // Both names read as empty strings until the LiveData holds a value, so the continue button
    // starts disabled.
    val lastName by viewModel.lastName.observeAsState("")
    val firstName by viewModel.firstName.observeAsState("")

    // Starts as null, so the effect below does not navigate before the view model has emitted an
    // updated form.
    val detailsUpdates by viewModel.detailsUpdatesFlow.collectAsState(null)

    // Restarts whenever the incoming form or the emitted update changes. Each run first stores the
    // form, then forwards a non-null update. A restart caused by a new personalDetails while an
    // update is still held therefore forwards that same update again.
    LaunchedEffect(personalDetails, detailsUpdates) {
        // The form of the earlier steps is what the names are merged into.
        viewModel.personalDetails.value = personalDetails
        detailsUpdates?.let {
            goToNextStep(it)
        }
    }

    OnboardingStep(viewModel = viewModel) {
        // Keystrokes go to firstNameInput and lastNameInput, while the fields display firstName
        // and lastName, so the text shown is whatever the view model publishes back on those
        // LiveData.
        UsernameScreen(
            progress = viewModel.progressStep,
            focusRequester = focusRequester,
            firstName = firstName,
            onFirstNameChange = { viewModel.firstNameInput.value = it },
            lastName = lastName,
            onLastNameChange = { viewModel.lastNameInput.value = it },
            onContinueClick = viewModel::submitName,
            onBackClick = onBackClick,
        )
    }
}

@Composable
private fun UsernameScreen(
    progress: CurrentUserProgressViewState,
    focusRequester: FocusRequester,
    firstName: String,
    onFirstNameChange: (String) -> Unit = {},
    lastName: String,
    onLastNameChange: (String) -> Unit = {},
    onContinueClick: () -> Unit = {},
    onBackClick: () -> Unit = {},
) {
    // The flags start true so that an untouched field does not block continue by itself; emptiness
    // is checked separately below. They are only remembered here, so they reset if this layout
    // leaves composition.
    var isFirstNameValid by remember { mutableStateOf(true) }
    var isLastNameValid by remember { mutableStateOf(true) }

    val lastNameFocusRequester = remember { FocusRequester() }

    // Example: firstName "  " passes isNotEmpty, but the field reported isNotBlank as false, so
    // isFirstNameValid is false and continue stays disabled. "Ann" and "Lee" with both flags true
    // enable it.
    val isContinueEnabled =
        firstName.isNotEmpty() && isFirstNameValid && lastName.isNotEmpty() && isLastNameValid
    val focusManager = LocalFocusManager.current
    val scrollState = rememberScrollState()

    OnboardingProgressScaffold(
        progressState = progress,
        navigationIcon = R.drawable.ic_back_arrow,
        onBackClick = onBackClick,
    ) {
        Column(
            Modifier.fillMaxWidth(),
            horizontalAlignment = CenterHorizontally
        ) {
            // Weight 1 makes this column take the height left over after the spacer and the
            // button, and only this column scrolls, so the continue button stays below the fields
            // when the content is taller than the screen.
            Column(
                Modifier
                    .weight(1f)
                    .verticalScroll(scrollState)
                    .fillMaxWidth(),
                horizontalAlignment = CenterHorizontally,
            ) {
                Spacer(modifier = Modifier.height(24.dp))

                ProgressLabel(
                    title = stringResource(R.string.confirm_details_title),
                    description = stringResource(R.string.confirm_details_body)
                )

                Spacer(modifier = Modifier.height(48.dp))

                // Next on the first-name keyboard moves focus to the last-name field through
                // lastNameFocusRequester. Each field calls onErrorStateChange with true for
                // non-blank text, and that value is stored in the flags above.
                Column(
                    Modifier.wrapContentHeight()
                ) {
                    // First Name
                    FullNameTextField(
                        modifier = Modifier.focusRequester(focusRequester),
                        value = firstName,
                        label = stringResource(R.string.first_name),
                        helperText = stringResource(R.string.helper_first_name),
                        includeFutureDatesError = false,
                        emptyInputError = stringResource(R.string.input_cannot_be_empty),
                        noFutureDateError = stringResource(R.string.user_can_t_fill_the_future_date),
                        onValueChange = onFirstNameChange,
                        onErrorStateChange = { isError -> isFirstNameValid = isError },
                        onActionAlt = { lastNameFocusRequester.requestFocus() },
                        onAction = { lastNameFocusRequester.requestFocus() }
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Last Name
                    FullNameTextField(
                        modifier = Modifier.focusRequester(lastNameFocusRequester),
                        value = lastName,
                        label = stringResource(R.string.last_name),
                        helperText = stringResource(R.string.helper_last_name),
                        includeFutureDatesError = false,
                        emptyInputError = stringResource(R.string.input_cannot_be_empty),
                        noFutureDateError = stringResource(R.string.user_can_t_fill_the_future_date),
                        onValueChange = onLastNameChange,
                        onErrorStateChange = { isError -> isLastNameValid = isError },
                        onAction = {
                            focusManager.clearFocus()
                            if (isContinueEnabled) {
                                // The keyboard path submits only under the same condition that
                                // enables the button, after clearing focus from the last-name
                                // field.
                                onContinueClick()
                            }
                        }
                    )
                }
            }

            Spacer(Modifier.height(32.dp))

            primaryButtonWide(
                isEnabled = isContinueEnabled,
                modifier = Modifier.fillMaxWidth(),
                onClick = {
                    if (isContinueEnabled) {
                        // The click repeats the check, so onContinueClick runs only while
                        // isContinueEnabled holds.
                        onContinueClick()
                    }
                },
                text = stringResource(R.string.continue_label),
            )

            Spacer(Modifier.height(4.dp))
        }
    }
}

/**
 * Registers the step under the Username/{config} route, where config is decoded with
 * PersonalDetailsNavArgType and read back as a PersonalDetailsNavArg. When goToNextStep is null, a
 * submitted form is not forwarded anywhere; back pops this entry.
 */
fun NavGraphBuilder.usernameStepBuilder(
    context: Context,
    navController: NavController,
    goToNextStep: ((FormPersonalDetails) -> Unit)?,
) {
    // requireNotNull throws IllegalArgumentException when the back stack entry has no readable
    // config argument, so every navigation to this route must supply one.
    composable(
        route = "Username/{config}",
        arguments = listOf(
            navArgument("config") {
                type = PersonalDetailsNavArgType(context)
            }
        ),
    ) { backStackEntry ->
        UsernameScreen(
            onBackClick = { navController.popBackStack() },
            personalDetails = requireNotNull(backStackEntry.arguments?.getParcelableCompat("config", PersonalDetailsNavArg::class.java)).personalDetails,
            goToNextStep = { goToNextStep?.invoke(it) },
        )
    }
}

/** The step's heading: its title and the line that explains it. */
@Composable
private fun ProgressLabel(title: String, description: String) {
    Column(horizontalAlignment = CenterHorizontally) {
        Text(text = title, style = boldTextStyle(24))
        Spacer(modifier = Modifier.height(8.dp))
        Text(text = description, style = regularTextStyle(16))
    }
}

/**
 * One name field with its label and helper text; an emptied field shows [emptyInputError] and
 * reports itself invalid through [onErrorStateChange]. The keyboard action runs [onAction].
 */
@Composable
private fun FullNameTextField(
    modifier: Modifier,
    value: String,
    label: String,
    helperText: String,
    includeFutureDatesError: Boolean,
    emptyInputError: String,
    noFutureDateError: String,
    onValueChange: (String) -> Unit,
    onErrorStateChange: (Boolean) -> Unit,
    onActionAlt: () -> Unit = {},
    onAction: () -> Unit,
) {
    // Remembered per field, and stays false until the first edit, so an empty field shown at start
    // is not flagged as an error.
    var edited by remember { mutableStateOf(false) }
    // Example: the initial "" gives valid true and the helper text. Typing "A" and then deleting
    // it makes edited true with a blank value, so valid is false and the error text replaces the
    // helper.
    val valid = !edited || value.isNotBlank()
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each edit sets edited, forwards the text and reports isNotBlank of the new text rather
        // than of value, which only changes after the parent recomposes. The IME action is Next,
        // so onNext runs onAction, while onActionAlt is bound to Done.
        OutlinedTextField(
            value = value,
            onValueChange = {
                edited = true
                onValueChange(it)
                onErrorStateChange(it.isNotBlank())
            },
            modifier = modifier.fillMaxWidth(),
            label = { Text(label) },
            isError = !valid,
            singleLine = true,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Next),
            keyboardActions = KeyboardActions(onNext = { onAction() }, onDone = { onActionAlt() }),
        )
        // Only one line appears under the field: the helper while valid, otherwise
        // emptyInputError.
        Text(text = if (valid) helperText else emptyInputError, style = regularTextStyle(12))
    }
}
