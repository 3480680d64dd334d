/*
 * Builds the email and Google login screen in Compose. The stateful SocialLoginScreen reads the
 * view model's LiveData loading and success flags and passes user actions to the model. It also
 * collects Google sign-in intents from the model and starts them through an activity-result
 * launcher, whose result goes back to the model. The stateless overload owns the saveable email
 * text and validity state. It hands the same MutableState objects to the form, the button
 * container and the confirmation overlay, so all of them read and write one shared value.
 */
package com.tormetor.android.stocks.features.all.login.compose.social

import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.util.edittext.validator.EmailValidator
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButtonWide
import com.tormetor.android.stocks.ui.button.socialButton
import com.tormetor.android.stocks.ui.text.edittext.ErrorEditText
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.util.KeyboardState
import com.tormetor.android.stocks.ui.util.rememberKeyboardState
import androidx.compose.foundation.layout.systemBarsPadding
import com.tormetor.android.stocks.ui.theme.bodyTextStyle
import com.tormetor.android.stocks.ui.theme.titleTextStyle

/**
 * View Composable for Social Login view.
 */
@Composable
fun SocialLoginScreen(
    onBackClick: () -> Unit,
    model: SocialLoginViewModel = hiltViewModel()
) {
    // observeAsState(false) yields false until the LiveData emits, so the screen first composes
    // idle and unconfirmed.
    val isEmailLoading by model.emailLoadingState.observeAsState(false)
    val isGoogleLoading by model.googleLoadingState.observeAsState(false)
    val isEmailLoginSuccess by model.emailLoginSuccessState.observeAsState(false)
    // The launcher is registered during composition, which has to happen before the effect below
    // can launch anything with it.
    val googleSignInLauncher = googleSignInActivityResultLauncher(model)
    // Keying on Unit starts the collector once when the screen enters composition, and it is
    // cancelled when the screen leaves. Each emitted intent starts the Google sign-in activity.
    LaunchedEffect(Unit) {
        model.googleSignInEvents.collect { googleSignInLauncher.launch(it) }
    }

    // The Google click only calls the model. The activity is started by the collector above, and
    // only once the model emits an intent.
    SocialLoginScreen(
        onBackClick = onBackClick,
        onNextClick = { model.onLoginWithEmail(it) },
        onChatSupportClick = { model.onChatSupportClick() },
        onConfirmationBackClick = { model.onConfirmationBackClick() },
        onGoogleClick = { model.googleSignInIntent() },
        isEmailLoading = isEmailLoading,
        isEmailLoginSuccess = isEmailLoginSuccess,
        isGoogleLoading = isGoogleLoading
    )
}

/**
 * Whatever the sign-in activity returns, the result code and the data intent, is forwarded
 * unchanged to onGoogleSignInResult.
 */
@Composable
private fun googleSignInActivityResultLauncher(model: SocialLoginViewModel) =
    rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        model.onGoogleSignInResult(result)
    }

/**
 * Stacks the scrollable form above the action buttons and passes the shared email state to both.
 */
@Composable
internal fun LoginInputForm(
    inputValue: MutableState<String>,
    inputValid: MutableState<Boolean>,
    onNextClick: (String) -> Unit = {},
    onChatSupportClick: () -> Unit = {},
    onGoogleClick: () -> Unit = {},
    isEmailLoading: Boolean = false,
    isGoogleLoading: Boolean = false
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(Dimens.spacingSmall)
    ) {
        // weight(1f) gives the form all the height the buttons leave, which keeps ButtonContainer
        // at the bottom of the column.
        MainForm(
            modifier = Modifier.weight(1f),
            isGoogleLoading = isGoogleLoading,
            onGoogleClick = onGoogleClick,
            inputValue = inputValue,
            inputValid = inputValid
        )

        ButtonContainer(
            inputValue = inputValue,
            inputValid = inputValid,
            isLoading = isEmailLoading,
            onNextClick = onNextClick,
            onChatSupportClick = onChatSupportClick
        )
    }
}

/**
 * Stateless variant. Every parameter except onBackClick has a default, so it can be composed
 * without a view model.
 */
@Composable
fun SocialLoginScreen(
    onBackClick: () -> Unit,
    onNextClick: (String) -> Unit = {},
    onChatSupportClick: () -> Unit = {},
    onGoogleClick: () -> Unit = {},
    onConfirmationBackClick: () -> Unit = {},
    isEmailLoginSuccess: Boolean = false,
    isEmailLoading: Boolean = false,
    isGoogleLoading: Boolean = false
) {
    // rememberSaveable keeps the typed email across configuration changes and process recreation.
    val inputValue = rememberSaveable { mutableStateOf("") }
    // Validity starts as true, so no error is shown before the user has typed anything.
    val inputValid = rememberSaveable { mutableStateOf(true) }

    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackClick) {
                        // The icon has a null contentDescription, so accessibility services get no
                        // label for it.
                        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        Box(modifier = Modifier.padding(padding)) {
            // The form is drawn first, so the confirmation overlay composed after it in the same
            // Box is drawn on top.
            LoginInputForm(
                inputValue = inputValue,
                inputValid = inputValid,
                onNextClick = onNextClick,
                onChatSupportClick = onChatSupportClick,
                onGoogleClick = onGoogleClick,
                isEmailLoading = isEmailLoading,
                isGoogleLoading = isGoogleLoading
            )
            // Shares the inputValue state with the form, so the overlay shows exactly the email
            // that was submitted.
            LoginConfirmationScreen(
                visible = isEmailLoginSuccess,
                inputValue = inputValue,
                onBackClick = onConfirmationBackClick
            )
        }
    }
}

/**
 * Full-size overlay that slides in from the right edge when visible becomes true. initialOffsetX
 * returns the full width.
 */
@Composable
internal fun LoginConfirmationScreen(
    visible: Boolean,
    inputValue: MutableState<String>,
    onBackClick: () -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        enter = slideInHorizontally(initialOffsetX = { it })
    ) {
        // The handler exists only while the animated content is in composition. A back press then
        // calls onBackClick and is not passed to the enclosing handlers.
        BackHandler(onBack = onBackClick)
        Box(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Displays the raw entered email, with no formatting.
            Text(text = inputValue.value)
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun MainForm(
    modifier: Modifier = Modifier,
    isGoogleLoading: Boolean,
    onGoogleClick: () -> Unit,
    inputValue: MutableState<String>,
    inputValid: MutableState<Boolean>
) {
    // Drives whether the Google button is shown. The button hides while the keyboard is open,
    // which keeps the form compact.
    val currentKeyboardState by rememberKeyboardState()
    // The controller may be null, hence the safe calls in the keyboard action.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.onboarding_login_label_title),
            textAlign = TextAlign.Center,
            style = titleTextStyle(24)
        )
        Text(
            text = stringResource(R.string.onboarding_login_label_subtitle),
            textAlign = TextAlign.Center,
            style = bodyTextStyle(16)
        )

        // A new validator is built on every recomposition, carrying the localized invalid-email
        // message.
        val validator = EmailValidator(stringResource(R.string.onboarding_email_input_invalid_message))
        // Text changes only update inputValue. Validity changes only through onValidate, which
        // stores what validator.validate returns.
        ErrorEditText(
            value = inputValue.value,
            isValid = inputValid.value,
            validator = validator,
            placeholder = stringResource(R.string.onboarding_email_input_placeholder),
            keyboardOptions = KeyboardOptions.Default,
            keyboardActions = KeyboardActions(onDone = { keyboardController?.hide() }),
            onValueChange = { inputValue.value = it },
            onValidate = { inputValid.value = validator.validate(it) },
            tag = "email_input"
        )

        // The social login button is only shown while the keyboard is closed
        AnimatedVisibility(
            visible = currentKeyboardState == KeyboardState.Closed,
            enter = fadeIn(),
            exit = fadeOut()
        ) {
            // A true isGoogleLoading shows the button in PROGRESS state. Otherwise it is IDLE.
            socialButton(
                state = if (isGoogleLoading) ButtonState.PROGRESS else ButtonState.IDLE,
                iconRes = R.drawable.ic_logo_google,
                text = stringResource(R.string.onboarding_email_input_social_google_cta),
                onClick = onGoogleClick
            )
        }
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Composable
internal fun ButtonContainer(
    inputValue: MutableState<String>,
    inputValid: MutableState<Boolean>,
    isLoading: Boolean,
    onNextClick: (String) -> Unit,
    onChatSupportClick: () -> Unit
) {
    // Used to dismiss the keyboard before submitting.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.spacingExtraSmall, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.onboarding_login_social_support_title),
                style = bodyTextStyle(14)
            )
            // Only the second label is clickable, and it is tinted with the theme's primary color.
            Text(
                modifier = Modifier.clickable { onChatSupportClick() },
                text = stringResource(R.string.onboarding_chat_support_label_chat_support),
                color = MaterialTheme.colors.primary,
                style = bodyTextStyle(14)
            )
        }
        // The email loading flag shows a progress state on the Next button.
        val isLoadingState = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE

        // Next is enabled only when the text is non-empty and the last validation passed. For
        // example, empty text gives disabled. Typing text with validity still true from the start
        // gives enabled. A failed validation gives disabled until a later validation passes.
        val isNextEnabled = inputValid.value && inputValue.value.isNotEmpty()
        // On click, the keyboard is hidden first and then the current text, as stored in the
        // shared state, is passed to onNextClick.
        primaryButtonWide(
            text = stringResource(R.string.common_next),
            onClick = {
                keyboardController?.hide()
                onNextClick(inputValue.value)
            },
            isEnabled = isNextEnabled,
            state = isLoadingState
        )
    }
}
