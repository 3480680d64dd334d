/*
 * Picks a text style that fits the box's constraints and draws the text with it. The starting size
 * comes from the given style or, failing that, from the box's dimensions. Candidates are either
 * the caller's suggestions or sizes generated one sp apart. Each candidate is laid out off-screen
 * with TextDelegate against the same constraints, and the chosen style is both drawn with Text and
 * reported through onFontChanged.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.InternalFoundationTextApi
import androidx.compose.foundation.text.TextDelegate
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFontFamilyResolver
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import com.tormetor.android.stocks.ui.theme.MaisonNeueFonts
import kotlin.math.min

// Steps through the candidate styles until the text no longer overflows, then draws it with that style.
@OptIn(InternalFoundationTextApi::class)
@Composable
internal fun BoxWithConstraintsScope.AutoSizeTextBoxContent(
    style: TextStyle,
    suggestedFontSizes: List<TextStyle>,
    text: AnnotatedString,
    minLines: Int,
    maxLines: Int,
    color: Color,
    fontStyle: FontStyle?,
    fontWeight: FontWeight?,
    fontFamily: FontFamily?,
    letterSpacing: TextUnit,
    textDecoration: TextDecoration?,
    textAlign: TextAlign?,
    lineHeight: TextUnit,
    overflow: TextOverflow,
    softWrap: Boolean,
    inlineContent: Map<String, InlineTextContent>,
    onTextLayout: (TextLayoutResult) -> Unit,
    onFontChanged: (TextStyle) -> Unit,
) {
    // The ambient LocalTextStyle is the base and the caller's style is merged over it, so unset
    // fields fall back to the surrounding style.
    val content: TextStyle = LocalTextStyle.current
        .merge(style)
    var fontSize = style.fontSize
    // Without an sp size, start from the smaller of the available height and width
    if (!fontSize.isSp) {
        // Example: a box of 40 dp by 200 dp gives 40.sp, reusing the dp number directly as an sp
        // number.
        fontSize = min(maxHeight.value, maxWidth.value).sp
    }
    val autoSizeStyle = content.copy(fontSize = fontSize)
    // With no suggestions, sizes step down from the truncated start size to 1, so 24.5sp gives 24,
    // 23, … 1. Each size gets a line height from MaisonNeueFonts.adjustedFontSize. A start below
    // 1sp gives an empty list.
    val fontSizes = suggestedFontSizes.ifEmpty {
        val largest = autoSizeStyle.fontSize.value.toInt()
        List(largest) { index ->
            val size = (autoSizeStyle.fontSize.value - index).toInt()
            autoSizeStyle.copy(fontSize = size.sp, lineHeight = MaisonNeueFonts.adjustedFontSize(size).sp)
        }
    }
    val iterator = fontSizes.iterator()
    // The first candidate is skipped; measuring starts with autoSizeStyle
    if (iterator.hasNext()) {
        // In the generated list, this skipped entry has the same whole-number size as
        // autoSizeStyle.
        iterator.next()
    }
    var currentStyle = autoSizeStyle
    while (iterator.hasNext()) {
        val density = LocalDensity.current
        val fontFamilyResolver = LocalFontFamilyResolver.current
        val textDelegate = TextDelegate(
            text = text,
            style = currentStyle,
            maxLines = maxLines,
            minLines = minLines,
            softWrap = true,
            overflow = TextOverflow.Clip,
            density = density,
            fontFamilyResolver = fontFamilyResolver,
        )
        val layoutDirection = LocalLayoutDirection.current
        // Overflow means exceeding the box's width or height, or the maxLines limit. Wrapping is
        // forced on and clipping is used only for this measurement.
        val overflows = textDelegate.layout(constraints, layoutDirection).hasVisualOverflow
        if (!overflows) {
            break
        }
        // The next candidate is measured on the following pass. If it is the last one, it is kept
        // without being measured, so the final entry is the fallback.
        currentStyle = iterator.next()
    }
    // fontSize is Unspecified so the chosen style's size applies, while the explicit parameters
    // here still override their fields in that style.
    Text(
        text = text,
        modifier = Modifier,
        color = color,
        fontSize = TextUnit.Unspecified,
        fontStyle = fontStyle,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        inlineContent = inlineContent,
        onTextLayout = onTextLayout,
        style = currentStyle,
    )
    // Runs on every composition of this content and reports the style that was drawn.
    onFontChanged(currentStyle)
}
