package com.tormetor.android.stocks.ui.numberpad

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.IconButton
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalRippleConfiguration
import androidx.compose.material.RippleConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

/**
 * The number pad control to be used on an app screen together with [NumberPadScreen].
 *
 * @param onKeyClick A lambda to be invoked with the label of the clicked key.
 * @param onBackspaceClick A lambda to be invoked when the delete key is clicked.
 * @param separator A string containing a character to be used for the separator key.
 * @param modifier Optional [Modifier] for the number pad.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun NumberPad(
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
    modifier: Modifier = Modifier
) = CompositionLocalProvider(
    LocalRippleConfiguration provides RippleConfiguration(NumberPadRippleTheme.defaultColor(), NumberPadRippleTheme.rippleAlpha())
) {
    // NumberPadContent is composed inside the provider, so every key in it uses
    // NumberPadRippleTheme instead of the default ripple.
    NumberPadContent(modifier, onKeyClick, separator, onBackspaceClick)
}

/**
 * Key for the number pad.
 *
 * Built on the [IconButton] composable, which shows its content with a ripple effect.
 *
 * @param onClick Lambda that is executed when the key is clicked.
 * @param modifier Optional [Modifier] for the key.
 * @param content The key's composable content.
 */
@Composable
fun NumberPadKey(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) = IconButton(
    onClick = onClick,
    modifier = modifier,
    content = content
)

/**
 * A screen that holds the [content] together with a number pad.
 *
 * @param onKeyClick A lambda to be invoked with the label of the clicked key.
 * @param onBackspaceClick A lambda to be invoked when the delete key is clicked.
 * @param separator A string containing a character to be used for the separator key.
 * @param modifier Optional [Modifier] for the number pad screen.
 * @param enabled Whether the number pad is enabled; `true` by default.
 * @param content Custom composable [content].
 */
@Composable
fun NumberPadScreen(
    onKeyClick: (String) -> Unit,
    onBackspaceClick: () -> Unit,
    separator: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit
) = BoxWithConstraints(modifier = modifier) {
    // The content and the number pad are composed within the BoxWithConstraints scope, which gets
    // the modifier passed to this screen.
    NumberPadScreenBoxContent(enabled, content, onKeyClick, onBackspaceClick, separator)
}

/**
 * A number pad key that shows the [text] as its label.
 *
 * @param text Key label.
 * @param onKeyClick A lambda to be invoked with the key's [text] value.
 * @param modifier Optional [Modifier] for the key.
 */
@Composable
fun NumberPadTextKey(
    text: String,
    onKeyClick: (String) -> Unit,
    modifier: Modifier = Modifier
) = NumberPadKey(
    onClick = remember(onKeyClick, text) { { onKeyClick(text) } },
    modifier = modifier
) {
    // The click lambda above is remembered on onKeyClick and text, so the key gets the same
    // instance across recompositions until either changes.
    NumberPadTextKeyLabel(text)
}
