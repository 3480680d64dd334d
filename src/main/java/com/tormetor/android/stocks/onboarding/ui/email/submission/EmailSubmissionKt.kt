package com.tormetor.android.stocks.onboarding.ui.email.submission

import androidx.compose.foundation.rememberScrollState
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
    onBackClick: (ViewModel) -> Unit,
    goToEmailConfirmation: (String) -> Unit,
    finishStepHandler: (ViewModel) -> Unit,
    model: EmailSubmissionViewModel = hiltViewModel()
) {
    // Starts as null, meaning nothing has been submitted yet. A non-null value is the e-mail that
    // was accepted.
    val emailSubmitValue by model.emailSubmitFlow.collectAsState(initial = null)
    // Keyed on the submitted value, so navigation runs once per distinct value and not on every
    // recomposition.
    LaunchedEffect(emailSubmitValue) {
        if (emailSubmitValue != null) {
            // A delegated property cannot be smart-cast, so the null check above does not narrow
            // the type.
            goToEmailConfirmation(emailSubmitValue!!)
        }
    }

    val viewState by model.stepState.observeAsState()
    val email by model.email.observeAsState(initial = "")
    val isLoading by model.isLoadingObservable.observeAsState(initial = false)

    val emailNavigationIcon by model.navigationIcon.observeAsState()
    val imeManager = LocalSoftwareKeyboardController.current

    // Hide the form once an e-mail has been submitted
    val alpha = if (emailSubmitValue == null) 1f else 0f

    OnboardingStep(model, onBackClick) {
        // Nothing is drawn until stepState emits, since it has no initial value.
        viewState?.let { state ->
            EmailSubmissionContent(
                modifier = Modifier.alpha(alpha),
                viewState = state,
                email = email,
                navigationIcon = emailNavigationIcon,
                isLoading = isLoading,
                onEmailChange = {
                    imeManager?.hide()
                    model.submitEmail(it)
                },
                onBackClick = {
                    onBackClick(model)
                }
            )
        }
    }
}

@Composable
fun EmailSubmissionFlagChecker(
    defaultBack: (ViewModel) -> Unit,
    goToEmailConfirmation: (String) -> Unit,
    finishStepHandler: (ViewModel) -> Unit,
    model: EmailSubmissionFlagCheckerViewModel = hiltViewModel()
) {

    // Null until the flag emits, and neither screen is shown before then. This avoids briefly
    // showing the wrong variant.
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
    // The initial value is read only on first composition. Later changes to email do not overwrite
    // typed text, which survives recreation.
    val emailState = rememberSaveable { mutableStateOf(email ?: "") }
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

    // The Unit key requests focus once on entry, not again on recomposition.
    LaunchedEffect(Unit) {
        emailFocusRequester.requestFocus()
    }
}

fun NavGraphBuilder.emailSubmissionStepBuilder(
    defaultBack: (ViewModel) -> Unit,
    navController: NavController,
    finishStepHandler: (ViewModel) -> Unit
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
