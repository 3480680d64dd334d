/*
 * Jetpack Compose building blocks for the onboarding screens: app-bar scaffolds, a segmented step
 * progress bar, a container with left and right tap zones, a labelled single-line text field and a
 * fixed disclaimer text block. OnboardingProgressScaffold and OnboardingScaffold both delegate to
 * OnboardingAppBarScaffold and differ only in their top bar. ProgressAppBar stacks BasicAppBar
 * over StepProgressBar, which draws one RoundedLinearProgressIndicator per ProgressStep through
 * drawRoundedLinearIndicator. OnboardingStep watches a view model's LiveData and can hand each
 * configuration to OnboardingStepBackHandler before drawing its content. LabelEditTextField shares
 * its focus state with TextFieldLabelLayout through the decoration box, so the label and the
 * divider animate together.
 */
package com.tormetor.android.stocks.onboarding.widget.compose

import com.tormetor.android.stocks.onboarding.domain.stepTitleRes
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.animation.animateColor
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.animateInt
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.progressSemantics
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.onboarding.ProgressStep
import com.tormetor.android.stocks.onboarding.step.CurrentStepConfiguration
import com.tormetor.android.stocks.onboarding.step.OnboardingStepLiveDataProvider
import com.tormetor.android.stocks.ui.appbar.BasicAppBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.divider
import com.tormetor.android.stocks.ui.theme.textPrimary
import progress.state.CurrentUserProgressViewState

/**
 * Emits its texts and spacers straight into the caller's layout with no wrapping container, so the
 * caller's parent decides how they stack, for example a Column lists them top to bottom.
 */
@Composable
fun CommercialRealEstateDisclaimerBody() {
    Text(
        text = stringResource(R.string.onboarding_risk_source_of_funds_dialog_description_header),
        style = TextStyle(fontSize = 16.sp)
    )
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
    // The three options are indented by spacingSmall, and only the first one is bold.
    Column(modifier = Modifier.padding(horizontal = Dimens.spacingSmall).fillMaxWidth()) {
        Text(
            text = stringResource(R.string.onboarding_risk_source_of_funds_dialog_description_option_1),
            fontWeight = FontWeight.Bold,
            style = TextStyle(fontSize = 16.sp)
        )
        Text(
            text = stringResource(R.string.onboarding_risk_source_of_funds_dialog_description_option_2),
            style = TextStyle(fontSize = 16.sp)
        )
        Text(
            text = stringResource(R.string.onboarding_risk_source_of_funds_dialog_description_option_3),
            style = TextStyle(fontSize = 16.sp)
        )
    }
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.margin_regular)))
    Text(
        text = stringResource(R.string.onboarding_risk_source_of_funds_dialog_description_footer),
        style = TextStyle(fontSize = 16.sp)
    )
}

@Composable
fun OnboardingAppBarScaffold(
    modifier: Modifier = Modifier,
    topBar: @Composable () -> Unit,
    content: @Composable () -> Unit
) {
    // The scaffold state is remembered across recompositions but is not exposed to callers.
    val scaffoldState = rememberScaffoldState()
    // systemBarsPadding is applied on top of the caller's modifier, so the top bar and content
    // stay clear of the status and navigation bars.
    Scaffold(
        modifier = modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = { topBar() },
        content = { content() }
    )
}

@Composable
internal fun OnboardingProgressScaffold(
    onBackClick: () -> Unit,
    progressState: CurrentUserProgressViewState?,
    navigationIcon: Int? = null,
    content: @Composable () -> Unit
) {
    // ProgressAppBar emits nothing while progressState is null, so the top bar slot is then empty.
    OnboardingAppBarScaffold(
        topBar = {
            ProgressAppBar(
                onBackClick = onBackClick,
                navigationIcon = navigationIcon,
                progressState = progressState
            )
        },
        content = { content() }
    )
}

@Composable
internal fun OnboardingScaffold(
    modifier: Modifier = Modifier,
    onBackClick: () -> Unit,
    navigationIcon: Int? = null,
    content: @Composable () -> Unit
) {
    OnboardingAppBarScaffold(
        modifier = modifier,
        topBar = {
            BasicAppBar(
                onBackClick = onBackClick,
                navIconRes = navigationIcon
            )
        },
        content = { content() }
    )
}

@Composable
internal fun OnboardingStep(
    viewModel: ViewModel,
    onConfigurationChange: ((CurrentStepConfiguration) -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val context = LocalContext.current
    val owner = LocalLifecycleOwner.current
    // Both conditions must hold, the view model must provide the LiveData and a callback must be
    // given; otherwise only the content is drawn.
    if (viewModel is OnboardingStepLiveDataProvider && onConfigurationChange != null) {
        // Generic types are erased at runtime, so this cast only confirms that the object is a
        // LiveData.
        @Suppress("UNCHECKED_CAST")
        val configuration = (viewModel.liveData() as LiveData<CurrentStepConfiguration?>).observeAsState()
        // The effect is keyed on the current value, so it restarts only when an unequal
        // configuration arrives. Emitting an equal value again does not rerun it.
        LaunchedEffect(configuration.value) {
            configuration.value ?: return@LaunchedEffect
            // Back is handed to onConfigurationChange only inside a StocksBaseActivity that is at
            // least STARTED. A value arriving while stopped is dropped and is only tried again when
            // the configuration changes.
            if (context.findHostActivity() != null &&
                owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
            ) {
                // The observed State itself is passed, not its current value.
                OnboardingStepBackHandler(context, owner, onConfigurationChange, configuration)
            }
        }
    }
    content()
}

// Walks the wrapped contexts until the hosting activity is found
fun Context.findHostActivity(): StocksBaseActivity? =
    generateSequence(this) { (it as? ContextWrapper)?.baseContext }
        .filterIsInstance(StocksBaseActivity::class.java)
        .firstOrNull()

@Composable
internal fun ProgressAppBar(
    onBackClick: () -> Unit,
    navigationIcon: Int? = null,
    progressState: CurrentUserProgressViewState?
) {
    // With a null progressState nothing is emitted at all, so there is no back button and no
    // progress bar.
    if (progressState != null) {
        val context = LocalContext.current
        Column(modifier = Modifier.fillMaxWidth()) {
            BasicAppBar(
                onBackClick = onBackClick,
                navIconRes = navigationIcon,
                content = {
                    Text(text = context.getString(progressState.step.stepTitleRes()))
                }
            )
            StepProgressBar(progressState)
        }
    }
}

@Composable
internal fun RoundedLinearProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    strokeWidth: Dp = 2.dp,
    color: Color = MaterialTheme.colors.primary,
    backgroundColor: Color = color.copy(alpha = 0.24f)
) {
    // The canvas height is set to strokeWidth, and the line is drawn exactly as thick as the
    // canvas is tall. progressSemantics exposes the fraction to accessibility services.
    Canvas(
        modifier = modifier
            .progressSemantics(progress)
            .height(strokeWidth)
            .focusable()
    ) {
        // size.height is in pixels, so the Dp stroke width reaches the draw call already converted
        // by layout.
        val lineWidth = size.height
        // The full-width track is drawn first and the fill over it. Drawing them in the other
        // order would hide the fill.
        drawRoundedLinearIndicator(1f, backgroundColor, lineWidth)
        drawRoundedLinearIndicator(progress, color, lineWidth)
    }
}

@Composable
private fun StepProgressBar(progressState: CurrentUserProgressViewState) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingMedium)
    ) {
        // One segment per ProgressStep constant, in declaration order, compared by ordinal.
        // Example: with four steps, a current step of ordinal 1 and progress 40 give segments 1f,
        // 0.4f, 0f and 0f.
        val steps = ProgressStep.values()
        steps.forEachIndexed { index, step ->
            val progress = when {
                step.ordinal == progressState.step.ordinal -> {
                    // progress is read as a percentage, so it is divided by 100 to get the 0..1
                    // fraction the indicator draws.
                    progressState.progress / 100f
                }
                step.ordinal < progressState.step.ordinal -> {
                    1f
                }
                else -> {
                    0f
                }
            }
            // weight(1f) gives every segment an equal share of the row width once the spacers are
            // taken out.
            RoundedLinearProgressIndicator(
                progress = progress,
                modifier = Modifier.weight(1f),
                backgroundColor = MaterialTheme.colors.surface
            )
            // A spacer goes after every segment except the last, so n segments have n-1 gaps of
            // 8dp.
            if (index != ProgressStep.values().lastIndex) {
                Spacer(modifier = Modifier.width(8.dp))
            }
        }
    }
}

@Composable
internal fun StoryContainer(
    modifier: Modifier = Modifier,
    onLeftClick: () -> Unit,
    onRightClick: () -> Unit,
    onLeftLongClick: () -> Unit = {},
    onRightLongClick: () -> Unit = {},
    content: @Composable () -> Unit
) {
    BoxWithConstraints(modifier = modifier) {
        // maxWidth is in pixels, like the tap offsets. Example: maxWidth 1080 gives halfWidth 540,
        // so a tap at x 539 calls onLeftClick and a tap at x 540 calls onRightClick.
        val halfWidth = constraints.maxWidth / 2f
        Box(
            modifier = Modifier
                .fillMaxSize()
                .pointerInput(halfWidth, onLeftClick, onRightClick, onLeftLongClick, onRightLongClick) {
                    detectTapGestures(
                        onTap = { offset ->
                            if (offset.x < halfWidth) onLeftClick() else onRightClick()
                        },
                        onLongPress = { offset ->
                            if (offset.x < halfWidth) onLeftLongClick() else onRightLongClick()
                        }
                    )
                }
        ) {
            content()
        }
    }
}

@Composable
fun LabelEditTextField(
    modifier: Modifier = Modifier,
    textFieldModifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    hint: String,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    testTag: String = "",
    isValid: Boolean = false
) {
    // Remembered focus flag, written by onFocusChanged and read by both the label layout and the
    // divider colour.
    var focusState by remember {
        mutableStateOf(false)
    }

    // The error state only shows once something has been typed
    val showError = !value.isBlank() && !isValid

    Column(
        modifier = modifier
    ) {
        BasicTextField(
            value = value,
            onValueChange = { onValueChange(it) },
            modifier = textFieldModifier
                .fillMaxWidth()
                .onFocusChanged {
                    focusState = it.isFocused
                }
                .background(MaterialTheme.colors.background, RectangleShape)
                .testTag(testTag),
            textStyle = TextStyle(fontSize = 18.sp).copy(color = MaterialTheme.colors.textPrimary),
            keyboardOptions = keyboardOptions,
            keyboardActions = keyboardActions,
            singleLine = true,
            cursorBrush = SolidColor(MaterialTheme.colors.primary),
            decorationBox = { innerTextField ->
                TextFieldLabelLayout(
                    isFocused = focusState,
                    isError = showError,
                    value = value,
                    hint = hint,
                    testTag = testTag,
                    content = innerTextField
                )
            }
        )
        // Error wins over focus, which wins over the default. Because isValid defaults to false,
        // any non-blank text shows the error colour unless the caller passes true.
        val dividerColor by animateColorAsState(
            when {
                showError -> MaterialTheme.colors.error
                focusState -> MaterialTheme.colors.textPrimary
                else -> MaterialTheme.colors.divider
            }
        )
        Divider(
            modifier = Modifier.fillMaxWidth(),
            color = dividerColor
        )
    }
}

@Composable
internal fun TextFieldLabelLayout(
    isFocused: Boolean,
    isError: Boolean,
    value: String,
    hint: String,
    testTag: String,
    content: @Composable () -> Unit
) {
    // The transition is keyed on focus only. value and isError are read inside the target lambdas,
    // so their changes move the targets as well.
    val transition = updateTransition(
        isFocused,
        label = "Focused Transition"
    )
    // The label rests at spacingMedium padding and size 18 only when the field is unfocused and
    // empty. Focusing it, or holding any text, moves it to padding 0 and size 14.
    val labelPadding by transition.animateDp(label = "Focused Padding") { focused ->
        if (!focused && value.isEmpty()) Dimens.spacingMedium else 0.dp
    }
    val labelSize by transition.animateInt(label = "Focused Size") { focused ->
        if (!focused && value.isEmpty()) 18 else 14
    }
    val labelColor by transition.animateColor(label = "Focused Color") { focused ->
        when {
            // The error colour wins even while the field is focused.
            isError -> MaterialTheme.colors.error
            focused -> MaterialTheme.colors.textPrimary
            else -> MaterialTheme.colors.textPrimary.copy(alpha = 0.8f)
        }
    }
    Box(modifier = Modifier.padding(top = labelPadding)) {
        Text(
            text = hint,
            modifier = Modifier.testTag("label_$testTag"),
            style = TextStyle(fontSize = labelSize.sp).copy(color = labelColor)
        )
    }
    // The input is offset by spacingMedium, the same padding as the resting label, so an empty
    // unfocused label sits on the input's line.
    Box(modifier = Modifier.padding(top = Dimens.spacingMedium, bottom = Dimens.spacingTiny)) {
        content()
    }
}

// Draws a round-capped line from the start edge up to the given fraction of the width
private fun DrawScope.drawRoundedLinearIndicator(
    progress: Float,
    color: Color,
    strokeWidth: Float
) {
    val width = size.width
    val yOffset = size.height / 2
    // The stroke width equals the height, so capOffset is half the stroke, the length a round cap
    // reaches past each end point. Insetting both ends by it keeps the caps inside the canvas.
    val capOffset = size.height / 2
    val isLtr = layoutDirection == LayoutDirection.Ltr
    // Example with width 200, height 4 and progress 0.5: left to right, the line runs from x 2 to
    // 98. Right to left, it runs from 102 to 198, so the fill grows from the end edge.
    val barStart = (if (isLtr) 0f else 1f - progress) * width + capOffset
    val barEnd = (if (isLtr) progress else 1f) * width - capOffset
    drawLine(
        color = color,
        start = Offset(barStart, yOffset),
        end = Offset(barEnd, yOffset),
        strokeWidth = strokeWidth,
        cap = StrokeCap.Round
    )
}
