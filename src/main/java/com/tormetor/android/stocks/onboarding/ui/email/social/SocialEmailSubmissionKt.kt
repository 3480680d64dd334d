/*
 * Renders the onboarding step where the user signs up either with Google or by typing an email
 * address. The stateful SocialEmailSubmissionScreen observes the view model's LiveData and flows,
 * turns flow emissions into navigation callbacks, and launches the Google sign-in intent, handing
 * the result back to the model. It then delegates drawing to the stateless overload. That overload
 * keeps the typed email and its validity in saveable state and enables the submit button only when
 * both allow it. FormContent and AnimatedImage share one keyboard-driven transition, so the
 * illustration fades and drops while the form slides up as the keyboard opens.
 */
package com.tormetor.android.stocks.onboarding.ui.email.social

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Alignment.Companion.CenterHorizontally
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.util.edittext.validator.EmailValidator
import com.tormetor.android.stocks.onboarding.sdk.domain.StepDescription
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.tormetor.android.stocks.onboarding.ui.main.LocalInsetAnimationProgress
import com.tormetor.android.stocks.onboarding.widget.compose.OnboardingStep
import com.tormetor.android.stocks.ui.appbar.BasicAppBar
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.socialButton
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.util.KeyboardState
import com.tormetor.android.stocks.ui.util.rememberKeyboardState
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlinx.coroutines.flow.collectLatest

@Composable
fun SocialEmailSubmissionScreen(
    onBackClick: (CurrentStepConfiguration) -> Unit,
    goToEmailConfirmation: (String) -> Unit,
    finishStepHandler: (StepDescription<*, *>?) -> Unit,
    model: SocialEmailSubmissionViewModel = hiltViewModel()
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // The launcher is registered during composition. Its result callback passes the returned
    // intent data to GoogleSignIn to obtain a sign-in task, and the model uses that task to
    // request an access token and continue sign-up.
    val googleLauncher =
        rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            model.requestAccessTokenAndProceedWithSignUp(GoogleSignIn.getSignedInAccountFromIntent(it.data))
        }

    val emailState by model.emailState.observeAsState("")
    val closeIconState by model.closeIconState.observeAsState()
    val stepState by model.stepState.observeAsState()
    val isSubmitting by model.isSubmitting.observeAsState(false)
    val isRegistering by model.isRegistering.observeAsState(false)
    // Starting both flows at null means the effect below does nothing until a real value arrives.
    val emailFlow by model.existingEmailFlowReadOnly.collectAsState(null)
    val stepFlow by model.stepFlowReadOnly.collectAsState(null)

    // The effect restarts whenever either key changes. A non-null email navigates to confirmation
    // and a non-null step finishes the step. If both are set, both callbacks run, email first. A
    // value that is still non-null is delivered again when the other key changes.
    LaunchedEffect(emailFlow, stepFlow) {
        emailFlow?.let {
            goToEmailConfirmation(it)
        }
        stepFlow?.let {
            finishStepHandler(it)
        }
    }

    // Keyed on Unit, the collector starts once per entry into composition and is not restarted by
    // recomposition. Each emitted intent is launched through the Google launcher.
    LaunchedEffect(Unit) {
        model.googleSignInFlowReadOnly.collectLatest {
            googleLauncher.launch(it)
        }
    }
    // Back hides the keyboard first and forwards only when stepState is known, so back does
    // nothing while it is null. Pressing the submit button sends the typed email to
    // onEmailSignupClick.
    OnboardingStep(model, onBackClick) {
        SocialEmailSubmissionScreen(
            onBackClick = {
                keyboardController?.hide()
                stepState?.let(onBackClick)
            },
            closeIcon = closeIconState,
            initialValue = emailState,
            onEmailChange = { model.onEmailSignupClick(it) },
            onGoogleClick = { model.googleSignInIntent() },
            isSubmitting = isSubmitting,
            isRegistering = isRegistering
        )
    }
}

@Composable
fun SocialEmailSubmissionScreen(
    onBackClick: () -> Unit,
    closeIcon: Int?,
    initialValue: String = "",
    onEmailChange: (String) -> Unit = {},
    onGoogleClick: () -> Unit = {},
    isSubmitting: Boolean = false,
    isRegistering: Boolean = false,
) {

    // rememberSaveable reads initialValue only on first composition. If the model's email arrives
    // later, the field keeps its own value, and that value survives configuration changes.
    val emailState = rememberSaveable { mutableStateOf(initialValue) }
    // Starts false, so submit stays disabled until the validator reports success through
    // onValidate.
    val validState = rememberSaveable { mutableStateOf(false) }

    Box(contentAlignment = Alignment.TopCenter) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(Dimens.spacingSmall)
        ) {
            // The weight gives the form all the height left over by the button, keeping the button
            // at the bottom. The scroll lets the form move when the keyboard shrinks that space.
            FormContent(
                modifier = Modifier
                    .verticalScroll(rememberScrollState())
                    .weight(1f),
                value = emailState,
                valid = validState,
                onGoogleClick = onGoogleClick,
                isLoading = isRegistering
            )

            val enabledState =
                validState.value && emailState.value.isNotEmpty()
            primaryButtonWide(
                text = stringResource(R.string.onboarding_email_input_social_email_cta),
                state = if (isSubmitting) ButtonState.PROGRESS else ButtonState.IDLE,
                onClick = {
                    onEmailChange.invoke(emailState.value)
                },
                isEnabled = enabledState
            )
        }
        // Drawn after the Column inside the Box, the app bar sits on top of the content at the top
        // centre.
        BasicAppBar(onBackClick, closeIcon)
    }
}


@Composable
fun FormContent(
    modifier: Modifier = Modifier,
    value: MutableState<String>,
    valid: MutableState<Boolean>,
    onGoogleClick: () -> Unit = {},
    isLoading: Boolean
) {
    // Every animation in this form derives from this one transition, so the image and the form
    // move together when the keyboard opens or closes.
    val keyboardState by rememberKeyboardState()
    val keyboardController = LocalSoftwareKeyboardController.current
    val transition =
        updateTransition(
            targetState = keyboardState,
            label = "ImageTransition"
        )

    val insetAnimationProgress = LocalInsetAnimationProgress.current.collectAsState(0f)
    // Easing driven by the current inset animation progress
    val progressScaler = remember(insetAnimationProgress) {
        SocialEmailProgressScaler(insetAnimationProgress)
    }

    // Moves the form up while the keyboard is open
    val offset by transition.animateFloat(
        transitionSpec = { tween(easing = progressScaler) },
        label = "FormOffset",
        targetValueByState = { state -> if (state == KeyboardState.Closed) 0f else -150f }
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall, Alignment.CenterVertically),
        horizontalAlignment = CenterHorizontally
    ) {
        // The illustration sits above the form column and shares its transition and easing.
        AnimatedImage(transition, progressScaler)

        Column(
            modifier = Modifier
                .offset(y = with(LocalDensity.current) { offset.toDp() })
                .fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall, Alignment.CenterVertically),
            horizontalAlignment = CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.onboarding_email_input_social_title),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                style = boldTextStyle(24, 0, 0L, 6)
            )

            // Progress on this button follows the model's registering flag, separately from the
            // submit button's submitting state.
            socialButton(
                modifier = Modifier.fillMaxWidth(),
                state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE,
                iconRes = R.drawable.ic_google,
                text = stringResource(R.string.onboarding_email_input_social_google_cta),
                onClick = onGoogleClick,
            )


            Text(
                text = stringResource(R.string.onboarding_email_input_social_subtitle),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                style = regularTextStyle(16, 0, 0L, 6)
            )

            // Rebuilt on each recomposition with the localized invalid-email message. The result
            // of validate is what the parent reads to enable submit.
            val textValidator = EmailValidator(
                stringResource(R.string.onboarding_email_input_invalid_message)
            )
            // Edits write straight into the parent's saveable state. The Done action hides the
            // keyboard, which flips the transition back to Closed and returns the form and image.
            ErrorEditText(
                value = value.value,
                isValid = valid.value,
                placeholder = stringResource(R.string.onboarding_email_input_placeholder),
                validator = textValidator,
                keyboardOptions = KeyboardOptions.Default,
                keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
                onValueChange = { value.value = it },
                onValidate = {
                    valid.value = textValidator.validate(it)
                }
            )
        }
    }
}

@Composable
fun AnimatedImage(
    transition: Transition<KeyboardState>,
    progressScaler: Easing
) {
    // The image is fully visible while the keyboard is closed and fades to invisible while it is
    // open.
    val imageAlpha by transition.animateFloat(
        transitionSpec = { tween(easing = progressScaler) },
        label = "AlphaAnimation",
        targetValueByState = { state -> if (state == KeyboardState.Closed) 1f else 0f }
    )

    // While fading, the image slides down by its own 115 dp height, into the space the form moves
    // up from.
    val offset by transition.animateDp(
        transitionSpec = { tween(easing = progressScaler) },
        label = "ImageYOffsetAnimation",
        targetValueByState = { state -> if (state == KeyboardState.Closed) 0.dp else 115.dp }
    )

    // A null content description marks the illustration as decorative for accessibility services.
    // The fixed height matches the 115 dp slide.
    Image(
        painter = painterResource(id = R.drawable.ic_illustrations_link_bankaccount),
        contentDescription = null,
        modifier = Modifier
            .alpha(imageAlpha)
            .offset(y = offset)
            .height(115.dp)
    )
}
