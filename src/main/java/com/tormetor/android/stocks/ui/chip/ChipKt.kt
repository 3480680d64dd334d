/*
 * Draws three pill-shaped Compose controls. Chip is a selection chip whose text, background and
 * border colors animate between two color sets, and ChipButton is a plain outlined button with an
 * optional drawable. TagWidget keeps its own checked flag and flips it on each click when
 * toggleable. Chip's checked state is owned by the caller, while TagWidget seeds its state once
 * from its argument and keeps it internally afterwards. Chip and rememberChipColors both build a
 * DefaultChipColors from MaterialTheme inside remember, so the same instance is reused across
 * recompositions until one of the keyed colors changes.
 */
package com.tormetor.android.stocks.ui.chip

import androidx.annotation.DrawableRes
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.triStateToggleable
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.cardBorder
import com.tormetor.android.stocks.ui.theme.getIconColor
import com.tormetor.android.stocks.ui.theme.getOnPrimaryColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.util.extensions.halfAlphaIf

@Composable
fun Chip(
    modifier: Modifier = Modifier,
    checked: Boolean,
    enabled: Boolean = true,
    text: String,
    colors: ChipColors? = null,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // ToggleableState(Boolean) yields On for true and Off for false, so the Indeterminate branches
    // below are never reached from this function.
    val state = ToggleableState(checked)
    val chipColors = colors ?: run {
        val checkedColor = MaterialTheme.colors.primary
        val checkedContentColor = contentColorFor(checkedColor)
        val uncheckedColor = MaterialTheme.colors.background
        val uncheckedContentColor = contentColorFor(uncheckedColor)
        val borderColor = MaterialTheme.colors.cardBorder
        val iconColor = MaterialTheme.colors.getIconColor()
        // Primary is passed twice, once for the checked background and once for the checked
        // border, so a checked chip has no visible border contrast.
        remember(checkedColor, checkedContentColor, uncheckedColor, uncheckedContentColor, borderColor) {
            DefaultChipColors(
                checkedContentColor,
                uncheckedContentColor,
                checkedColor,
                uncheckedColor,
                checkedColor,
                borderColor,
                iconColor
            )
        }
    }
    // Any ChipColors that is not a DefaultChipColors makes this cast throw ClassCastException, so
    // callers must pass the default implementation or null.
    val defaultColors = chipColors as DefaultChipColors

    // Each animation's duration is picked from the new state: switching to Off animates over 100
    // ms, and switching to On over 50 ms.
    val textColor by animateColorAsState(
        targetValue = if (state == ToggleableState.Off) defaultColors.textColor else defaultColors.checkedTextColor,
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50)
    )
    val backgroundColor by animateColorAsState(
        targetValue = when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> defaultColors.checkedBackgroundColor
            ToggleableState.Off -> defaultColors.backgroundColor
        },
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50)
    )
    val borderColor by animateColorAsState(
        targetValue = when (state) {
            ToggleableState.On, ToggleableState.Indeterminate -> defaultColors.checkedBorderColor
            ToggleableState.Off -> defaultColors.borderColor
        },
        animationSpec = tween(durationMillis = if (state == ToggleableState.Off) 100 else 50)
    )

    // triStateToggleable comes first so the click area and ripple cover the whole pill including
    // padding. Background and border precede padding, so they paint the outer shape while padding
    // only insets the text and icon. Role.RadioButton is what accessibility services announce.
    val chipModifier = modifier
        .triStateToggleable(
            state = state,
            enabled = enabled,
            role = Role.RadioButton,
            onClick = onClick
        )
        .background(backgroundColor, CircleShape)
        .border(1.dp, borderColor, CircleShape)
        .padding(horizontal = Dimens.medium, vertical = Dimens.small)

    Row(
        modifier = chipModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            color = textColor,
            style = TextStyle(fontSize = 12.sp)
        )
        // The icon is composed only while checked, so the chip widens by 8 dp plus 10 dp when it
        // turns On and shrinks back when it turns Off.
        if (icon != null && state == ToggleableState.On) {
            Spacer(Modifier.width(8.dp))
            Box(
                Modifier
                    .size(10.dp)
                    .align(Alignment.CenterVertically)
            ) {
                // Supplying both color and alpha through composition locals lets an Icon with
                // default tint inside the slot pick up iconColor without the caller passing a
                // tint.
                CompositionLocalProvider(
                    LocalContentColor provides defaultColors.iconColor,
                    LocalContentAlpha provides defaultColors.iconColor.alpha,
                    content = icon
                )
            }
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChipButton(
    text: String,
    @DrawableRes icon: Int?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background and border come from theme extension functions, so this button has no checked
    // state and never changes color on click.
    val backgroundColor = MaterialTheme.colors.getOnPrimaryColor()
    val borderColor = MaterialTheme.colors.getSecondaryTextColor()
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = CircleShape,
        color = backgroundColor,
        border = BorderStroke(1.dp, borderColor)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // contentDescription is null, so the icon is treated as decorative and the Text
                // alone is read by accessibility services.
                Icon(painter = painterResource(id = icon), contentDescription = null)
            }
            Text(text = text)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TagWidget(
    text: String,
    toggleable: Boolean,
    modifier: Modifier = Modifier,
    colors: TagColors = DefaultTagColors(
        MaterialTheme.colors.onSurface.value.toLong(),
        MaterialTheme.colors.onPrimary.value.toLong(),
        Color.Transparent.value.toLong(),
        MaterialTheme.colors.primary.value.toLong()
    ),
    textStyle: TextStyle = TextStyle(fontSize = 14.sp),
    checked: Boolean = false,
    icon: (@Composable () -> Unit)? = null,
    onClick: () -> Unit
) {
    // remember has no key, so a later change to the checked argument is ignored after the first
    // composition and only clicks change this flag.
    val checkedState = remember { mutableStateOf(checked) }
    val interactionSource = remember { MutableInteractionSource() }
    // While a press is held, the border drops to half alpha through halfAlphaIf, and it returns
    // when the press ends.
    val isPressed by interactionSource.collectIsPressedAsState()
    // Any TagColors that is not a DefaultTagColors makes this cast throw ClassCastException.
    val defaultColors = colors as DefaultTagColors
    // The default colors were stored as Color.value.toLong(), and toULong() restores the same 64
    // bits, so Color(...) rebuilds the original theme color exactly.
    val color = Color((if (checkedState.value) defaultColors.checkedBackgroundColor else defaultColors.backgroundColor).toULong())
    Surface(
        onClick = {
            if (toggleable) {
                // The flag flips before onClick runs, and with toggleable false the tag still
                // calls onClick but keeps its colors.
                checkedState.value = !checkedState.value
            }
            onClick()
        },
        modifier = modifier,
        shape = CircleShape,
        color = color,
        border = BorderStroke(
            1.dp, MaterialTheme.colors.primary.halfAlphaIf(isPressed)
        ),
        interactionSource = interactionSource,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = text,
                color = Color((if (checkedState.value) defaultColors.checkedTextColor else defaultColors.textColor).toULong()),
                style = textStyle
            )
            // The icon is drawn right after the text with no spacer and regardless of the checked
            // state.
            icon?.invoke()
        }
    }
}

/**
 * Unlike Chip's built-in default, which uses cardBorder, this uses the checked color primary for
 * the border.
 */
@Composable
fun rememberChipColors(): DefaultChipColors {
    val checkedColor = MaterialTheme.colors.primary
    val checkedContentColor = contentColorFor(checkedColor)
    val uncheckedColor = MaterialTheme.colors.background
    val uncheckedContentColor = contentColorFor(uncheckedColor)
    // Primary is passed both as the checked border and as the unchecked border, so the border
    // color stays the same when the chip toggles.
    val borderColor = MaterialTheme.colors.primary
    val iconColor = MaterialTheme.colors.getIconColor()
    return remember(checkedColor, checkedContentColor, uncheckedColor, uncheckedContentColor, borderColor) {
        DefaultChipColors(
            checkedContentColor,
            uncheckedContentColor,
            checkedColor,
            uncheckedColor,
            checkedColor,
            borderColor,
            iconColor
        )
    }
}
