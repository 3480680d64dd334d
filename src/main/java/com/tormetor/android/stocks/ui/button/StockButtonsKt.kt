package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.loader.LoadingIndicator
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * A generic BUX button.
 *
 * @param modifier Base modifier to be used.
 * @param text Main button's text.
 * @param colors Color scheme for the button.
 * @param onClick Click callback.
 * @param isEnabled Whether the button is enabled for clicks or not.
 * @param state [ButtonState] of the button.
 * @param startContent Main button's left-bordered content for additional or custom items.
 * @param endContent Main button's right-bordered content for additional or custom items.
 * @param contentModifier Transformation applied to the modifier of the button's content.
 */
@Composable
fun primaryButton(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.3f),
        disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.3f),
    ),
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    state: ButtonState = ButtonState.IDLE,
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
    contentModifier: Modifier.() -> Modifier = { this },
) {
    // Every argument is passed by name, so reordering spinnerButton's parameters cannot silently
    // swap values here.
    spinnerButton(
        modifier = modifier, text = text, onClick = onClick, colors = colors, isEnabled = isEnabled,
        state = state, startContent = startContent, endContent = endContent,
        contentModifier = contentModifier
    )
}

/**
 * A primary button whose content fills the button's width.
 *
 * @param modifier Modifier for the button
 * @param text Main button's text.
 * @param onClick Click callback.
 * @param startIcon Main button's left-bordered content for additional or custom items.
 * @param endIcon Main button's right-bordered content for additional or custom items.
 */
@Composable
fun primaryButtonWide(
    modifier: Modifier = Modifier,
    text: String,
    colors: ButtonColors = ButtonDefaults.buttonColors(
        disabledBackgroundColor = MaterialTheme.colors.primary.copy(alpha = 0.3f),
        disabledContentColor = MaterialTheme.colors.onPrimary.copy(alpha = 0.3f),
    ),
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    state: ButtonState = ButtonState.IDLE,
    startIcon: @Composable RowScope.() -> Unit = {},
    endIcon: @Composable RowScope.() -> Unit = {},
) {
    // These arguments are positional and must follow primaryButton's parameter order. startIcon
    // and endIcon share a type, so swapping those two parameters would still compile.
    primaryButton(
        modifier, text, colors, onClick, isEnabled, state, startIcon, endIcon,
        contentModifier = { fillMaxWidth() }
    )
}

/**
 * A bordered primary button.
 *
 * @param modifier Base modifier to be used.
 * @param text Main button's text.
 * @param onClick Click callback.
 * @param startContent Main button's left-bordered content for additional or custom items.
 * @param endContent Main button's right-bordered content for additional or custom items.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun primaryButtonBordered(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
) {
    // The minimum interactive size is not enforced for this button
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // Colours, shape and padding come from OutlinedButton's defaults, and there is no loading
        // state.
        OutlinedButton(onClick = onClick, modifier = modifier) {
            // The plain Modifier means the content keeps its natural width inside the outlined
            // button.
            basicButtonIdleContent(text, Modifier, startContent, endContent)
        }
    }
}

/**
 * A generic BUX button.
 *
 * @param modifier Base modifier to be used.
 * @param text Button's text.
 * @param onClick Click callback.
 * @param isEnabled Whether the button is enabled for clicks.
 * @param state [ButtonState] of the button.
 * @param startContent Button's left-bordered content for additional or custom items.
 * @param endContent Button's right-bordered content for additional or custom items.
 * @param contentModifier Transformation applied to the modifier of the button's content.
 */
@Composable
fun secondaryButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    isEnabled: Boolean = true,
    state: ButtonState = ButtonState.IDLE,
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
    contentModifier: Modifier.() -> Modifier = { this },
) {
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.secondary,
        contentColor = MaterialTheme.colors.primary,
        disabledBackgroundColor = MaterialTheme.colors.secondary.copy(alpha = 0.7f),
        disabledContentColor = MaterialTheme.colors.primary.copy(alpha = 0.5f),
    )
    spinnerButton(
        modifier = modifier, text = text, onClick = onClick, colors = colors, isEnabled = isEnabled,
        state = state, startContent = startContent, endContent = endContent,
        contentModifier = contentModifier
    )
}

/**
 * A secondary button whose content fills the button's width.
 *
 * @param modifier Modifier for the button
 * @param text Main button's text.
 * @param onClick Click callback.
 * @param startIcon Main button's left-bordered content for additional or custom items.
 * @param endIcon Main button's right-bordered content for additional or custom items.
 */
@Composable
fun secondaryButtonWide(
    modifier: Modifier = Modifier,
    text: String,
    isEnabled: Boolean = true,
    onClick: () -> Unit,
    state: ButtonState = ButtonState.IDLE,
    startIcon: @Composable RowScope.() -> Unit = {},
    endIcon: @Composable RowScope.() -> Unit = {},
) {
    // These arguments are positional in secondaryButton's order (onClick before isEnabled), which
    // is not this function's own order.
    secondaryButton(
        modifier, text, onClick, isEnabled, state, startIcon, endIcon,
        contentModifier = { fillMaxWidth() }
    )
}

/**
 * A generic social button.
 *
 * @param modifier Modifier for the button
 * @param state [ButtonState] of the button.
 * @param iconRes Drawable shown at the start of the button.
 * @param text Main button's text.
 * @param onClick Click callback.
 */
@Composable
fun socialButton(
    modifier: Modifier = Modifier,
    state: ButtonState = ButtonState.IDLE,
    iconRes: Int,
    text: String,
    onClick: () -> Unit,
) {

    // spinnerButton applies the same intrinsic width again, so the caller's modifier sits outside
    // both.
    val modifier = modifier
        .width(IntrinsicSize.Max)

    val borderStroke = BorderStroke(1.dp, MaterialTheme.colors.onBackground)

    val colors = ButtonDefaults.buttonColors(
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onBackground,
        disabledBackgroundColor = MaterialTheme.colors.background.copy(alpha = 0.3f),
        disabledContentColor = MaterialTheme.colors.onBackground.copy(alpha = 0.3f)
    )

    // isEnabled is not forwarded, so this button always takes spinnerButton's default of enabled.
    spinnerButton(
        modifier = modifier, text = text, onClick = onClick, colors = colors,
        border = borderStroke, state = state, startContent = { startButtonIcon(iconRes) }
    )
}

/**
 * A button that shows a progress indicator while its state is not idle.
 *
 * @param modifier Modifier for the button
 * @param text Main button's text.
 * @param onClick Click callback, only invoked while the state is idle.
 * @param colors Color scheme for the button.
 * @param isEnabled Whether the button is enabled for clicks.
 * @param border Optional border of the button.
 * @param state [ButtonState] of the button.
 * @param startContent Main button's left-bordered content for additional or custom items.
 * @param endContent Main button's right-bordered content for additional or custom items.
 * @param contentModifier Transformation applied to the modifier of the button's content.
 */
@Composable
fun spinnerButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
    isEnabled: Boolean = true,
    border: BorderStroke? = null,
    state: ButtonState = ButtonState.IDLE,
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
    contentModifier: Modifier.() -> Modifier = { this },
) {

    // The button becomes as wide as its widest content's max intrinsic width unless the caller's
    // modifier fixes a width first.
    val modifier = modifier
        .width(IntrinsicSize.Max)

    val buttonShape = RoundedCornerShape(dimensionResource(R.dimen.card_corner_radius_large))

    val horizontalPadding = dimensionResource(R.dimen.margin_large)
    val verticalPadding = dimensionResource(R.dimen.margin_small)
    val buttonInnerPadding = PaddingValues(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

    // A non-idle state swallows clicks but leaves the button enabled, so it keeps its enabled
    // colours while loading.
    Button(
        onClick = { if (state == ButtonState.IDLE) onClick() },
        modifier = modifier,
        enabled = isEnabled,
        elevation = null,
        shape = buttonShape,
        border = border,
        colors = colors,
        contentPadding = buttonInnerPadding,
    ) {
        if (state == ButtonState.IDLE) {
            basicButtonIdleContent(text, Modifier.contentModifier(), startContent, endContent)
        } else {
            // The spinner takes the same content colour the text would have for the current
            // enabled flag, so it dims along with a disabled button.
            basicButtonProgressContent(Modifier.contentModifier(), colors.contentColor(isEnabled).value)
        }
    }
}

/**
 * Padding comes before size, so the image is 24dp and the gap sits outside it, taking 32dp of
 * width in total.
 */
@Composable
fun startButtonIcon(startIcon: Int) {
    Image(
        painter = painterResource(startIcon),
        contentDescription = null,
        modifier = Modifier
            .padding(end = 8.dp)
            .size(24.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
    )
}

/**
 * This mirrors startButtonIcon with the 8dp gap on the start side, facing the text.
 */
@Composable
fun endButtonIcon(endIcon: Int) {
    Image(
        painter = painterResource(endIcon),
        contentDescription = null,
        modifier = Modifier
            .padding(start = 8.dp)
            .size(24.dp),
        colorFilter = ColorFilter.tint(MaterialTheme.colors.onPrimary)
    )
}

/**
 * A more minimalistic button with no background nor borders.
 *
 * @param text Button's text.
 * @param modifier Base modifier to be used.
 * @param onClick Optional click callback; without it the button is not clickable.
 * @param color Content color of the button.
 * @param style Style of the button's text.
 */
@Composable
fun textButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color = MaterialTheme.colors.primary,
    style: TextStyle = boldTextStyle(16, 0, 0L, 6),
) {
    // onClick is forwarded as-is. When it is null, no clickable modifier is added, so there is no
    // ripple or click semantics.
    basicTextButton(modifier, onClick, color) {
        Text(text = text, style = style)
    }
}

@Composable
fun basicTextButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    color: Color,
    content: @Composable () -> Unit,
) {
    // The Surface paints the theme background colour behind the content and supplies color as the
    // local content colour for the Text.
    Surface(
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        color = MaterialTheme.colors.background,
        contentColor = color,
    ) {
        content()
    }
}

@Composable
fun basicButtonIdleContent(
    text: String,
    modifier: Modifier,
    startContent: @Composable RowScope.() -> Unit = {},
    endContent: @Composable RowScope.() -> Unit = {},
) {
    // Arrangement.Center keeps the start content, text and end content grouped in the middle when
    // the row is wider than they are, for example under fillMaxWidth.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        startContent()
        Text(
            text = text,
            textAlign = TextAlign.Center,
            style = boldTextStyle(16, 0, 0L, 6)
        )
        endContent()
    }
}

@Composable
fun basicButtonProgressContent(
    modifier: Modifier = Modifier,
    color: Color,
) {
    // The row fills the width it is given so the indicator stays centred where the idle content
    // was. Inside an intrinsic-width button, the width on offer may shrink to fit the indicator.
    Row(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        LoadingIndicator(Modifier.size(24.dp), 3, color = color)
    }
}

/**
 * A follow button which allows to toggle between "follow" / "following".
 *
 * @param status [FollowStatus] to select which version of the button is to be used.
 * @param onSetFollowingClick Click callback.
 * @param modifier Base modifier to be used.
 * @param isEnabled Whether the button is enabled for clicks.
 * @param notFollowingIcon Icon shown while not following.
 * @param followingIcon Icon shown while following.
 */
@Composable
fun followButton(
    status: FollowStatus,
    onSetFollowingClick: () -> Unit,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    notFollowingIcon: Int = R.drawable.ic_bookmark_unselected,
    followingIcon: Int = R.drawable.ic_bookmark_selected,
) {
    // Every status shares this 24dp size and test tag. selected is true only while following, so
    // tests and accessibility can read the state without knowing which icon is shown.
    val mod = modifier
        .size(24.dp)
        .testTag("FollowButton")
        .semantics { selected = status == FollowStatus.FOLLOWING }

    // Any status other than the three handled here draws nothing.
    when (status) {
        FollowStatus.NOT_FOLLOWING -> {
            // Both icon states call the same callback, and the caller decides what a press means
            // for the current status.
            IconButton(onClick = onSetFollowingClick, modifier = mod, enabled = isEnabled) {
                Image(painter = painterResource(notFollowingIcon), contentDescription = null)
            }
        }

        FollowStatus.FOLLOWING -> {
            IconButton(onClick = onSetFollowingClick, modifier = mod, enabled = isEnabled) {
                Image(painter = painterResource(followingIcon), contentDescription = null)
            }
        }

        FollowStatus.LOADING -> {
            // The 1dp padding sits inside the 24dp size, so the indicator draws at 22dp while
            // keeping the same footprint as the icons.
            LoadingIndicator(mod.padding(1.dp), 2)
        }

        else -> {}
    }
}
