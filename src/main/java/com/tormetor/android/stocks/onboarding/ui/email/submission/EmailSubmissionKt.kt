/*
 * Runs the onboarding e-mail step. The navigation route uses a flag to show either the social
 * e-mail screen or a plain form that takes an address, checks it locally and hands it to the view
 * model. EmailSubmission watches the view model's submit flow. When that flow emits a non-null
 * address, it navigates to confirmation and hides the form. EmailSubmissionContent keeps the typed
 * text and its validity in saveable state and focuses the field once. Its body's button sends the
 * text back up through onEmailChange.
 */
package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.foundation.rememberScrollState
import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.util.edittext.validator.EmailValidator
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.tormetor.android.stocks.onboarding.ui.email.social.SocialEmailSubmissionScreen
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingScaffold
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun EmailSubmission(
    onBackClick: (CurrentStepConfiguration) -> Unit,
    goToEmailConfirmation: (String) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
    model: EmailSubmissionViewModel = hiltViewModel()
) {
    // Starts as null, so nothing navigates and the form stays visible until the view model emits
    // an address.
    val emailSubmitValue by model.emailSubmitFlow.collectAsState(initial = null)
    // Keyed on the address, so navigation runs once for each distinct emitted value. A repeated
    // equal value does not relaunch it.
    LaunchedEffect(emailSubmitValue) {
        if (emailSubmitValue != null) {
            // A delegated property cannot be smart-cast, so the null check above is repeated as an
            // assertion.
            goToEmailConfirmation(emailSubmitValue!!)
        }
    }

    // Only used to decide whether the form is composed and to report back navigation. The form's
    // texts come from model.screenState instead.
    val viewState by model.liveData().observeAsState()
    val email by model.email.observeAsState(initial = "")
    val isLoading by model.isLoading.observeAsState(initial = false)

    val emailNavigationIcon by model.navigationIcon.observeAsState()
    val imeManager = LocalSoftwareKeyboardController.current

    // Hide the form once an e-mail has been submitted
    val alpha = if (emailSubmitValue == null) 1f else 0f

    OnboardingStep(model, onBackClick) {
        // Until the LiveData has a value, nothing is composed inside the step. The captured state
        // is what back navigation receives.
        viewState?.let { state ->
            EmailSubmissionContent(
                modifier = Modifier.alpha(alpha),
                viewState = model.screenState,
                email = email,
                navigationIcon = emailNavigationIcon,
                isLoading = isLoading,
                onEmailChange = {
                    imeManager?.hide()
                    model.onActionClick(finishStepHandler, it)
                },
                onBackClick = {
                    onBackClick(state)
                }
            )
        }
    }
}

@Composable
fun EmailSubmissionFlagChecker(
    defaultBack: (CurrentStepConfiguration) -> Unit,
    goToEmailConfirmation: (String) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
    model: EmailSubmissionFlagCheckerViewModel = hiltViewModel()
) {

    // Stays null until the first emission, and nothing is composed while it is null. True selects
    // the social screen and false selects the plain form.
    val flag = model.flag.collectAsState(initial = null)

    flag.value?.let {
        if (it)
            SocialEmailSubmissionScreen(defaultBack, goToEmailConfirmation, finishStepHandler)
        else
            EmailSubmission(defaultBack, goToEmailConfirmation, finishStepHandler)
    }
}

@Composable
private fun EmailSubmissionContent(
    modifier: Modifier = Modifier,
    viewState: EmailSubmissionViewState,
    email: String?,
    navigationIcon: Int?,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
    onBackClick: () -> Unit,
) {
    val context = LocalContext.current
    // The incoming email only seeds the field on first composition. Later changes to email are
    // ignored, and the typed text survives configuration changes.
    val emailState = rememberSaveable { mutableStateOf(email ?: "") }
    // Starts false, so the action button is disabled until the validator has run at least once.
    val isValid = rememberSaveable { mutableStateOf(false) }
    val emailFocusRequester = remember { FocusRequester() }
    val scrollState = rememberScrollState()

    OnboardingScaffold(
        onBackClick = onBackClick,
        navigationIcon = navigationIcon
    ) {
        EmailSubmissionInputBody(
            modifier = modifier, scrollState = scrollState,
            viewState = viewState, context = context, emailState = emailState,
            isValid = isValid, emailFocusRequester = emailFocusRequester,
            isLoading = isLoading, onEmailChange = onEmailChange
        )
    }

    // Keyed on Unit, so focus is requested once each time this enters composition. This happens
    // after the scaffold has composed the field that carries the requester.
    LaunchedEffect(Unit) {
        emailFocusRequester.requestFocus()
    }
}

fun NavGraphBuilder.emailSubmissionStepBuilder(
    defaultBack: (CurrentStepConfiguration) -> Unit,
    navController: NavController,
    finishStepHandler: (StepDescription<*, *>?) -> Unit
) {
    composable(route = "EmailSubmission") {
        EmailSubmissionFlagChecker(
            defaultBack = defaultBack,
            goToEmailConfirmation = { email ->
                navController.navigate("EmailConfirmation/$email")
            },
            finishStepHandler = finishStepHandler
        )
    }
}

/**
 * The e-mail form: title, description, the validated e-mail field and the action button, which is
 * enabled only for a non-empty, valid address and shows progress while the address is sent.
 */
@Composable
private fun EmailSubmissionInputBody(
    modifier: Modifier,
    scrollState: ScrollState,
    viewState: EmailSubmissionViewState,
    context: Context,
    emailState: MutableState<String>,
    isValid: MutableState<Boolean>,
    emailFocusRequester: FocusRequester,
    isLoading: Boolean,
    onEmailChange: (String) -> Unit,
) {
    // The incoming modifier carries the alpha from EmailSubmission, so the whole column fades when
    // an address has been submitted.
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(scrollState).padding(Dimens.screenPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(context.unbox(viewState.title), Modifier.padding(top = Dimens.titleTopPadding), style = boldTextStyle(24))
        Text(
            context.unbox(viewState.subtitle),
            Modifier.padding(top = Dimens.itemSpacing),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16),
        )
        // Rebuilt on every recomposition with the localized error message shown for invalid input.
        val validator = EmailValidator(stringResource(R.string.onboarding_email_input_invalid_message))
        // Typing only stores the text. isValid changes only when ErrorEditText calls onValidate.
        ErrorEditText(
            modifier = Modifier.padding(top = Dimens.itemSpacing),
            textFieldModifier = Modifier.focusRequester(emailFocusRequester),
            value = emailState.value,
            isValid = isValid.value,
            placeholder = stringResource(R.string.onboarding_email_input_placeholder),
            validator = validator,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            onValueChange = { emailState.value = it },
            onValidate = { isValid.value = validator.validate(it) },
        )
        // Needs both conditions, e.g. a cleared field keeps the button disabled even if the last
        // validation passed. While isLoading is true, the button shows progress.
        primaryButtonWide(
            modifier = Modifier.padding(top = Dimens.screenPadding),
            text = context.unbox(viewState.action),
            onClick = { onEmailChange(emailState.value) },
            isEnabled = isValid.value && emailState.value.isNotEmpty(),
            state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE,
        )
    }
}
