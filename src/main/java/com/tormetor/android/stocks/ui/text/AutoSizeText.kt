/*
 * Places the text in a box that reports its size limits and leaves the choice of font size to
 * AutoSizeTextBoxContent.
 */
package com.tormetor.android.stocks.ui.text

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** Text drawn in the largest of [suggestedFontSizes] (or of 1-sp steps down from [style]) that fits its box. */
@Composable
fun AutoSizeText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    suggestedFontSizes: List<TextStyle> = emptyList(),
    maxLines: Int = Int.MAX_VALUE,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    onFontChanged: (TextStyle) -> Unit = AutoSizeTextOnFontChanged,
) = BoxWithConstraints(modifier) {
    // Only the style, suggested sizes, text, maxLines, letterSpacing and onFontChanged come from
    // the caller. The rest are fixed values, such as the unspecified colour and clipped overflow,
    // and the string becomes an AnnotatedString with no styles.
    AutoSizeTextBoxContent(
        style, suggestedFontSizes, AnnotatedString(text), 1, maxLines, Color.Unspecified, null, null, null,
        letterSpacing, null, null, TextUnit.Unspecified, TextOverflow.Clip, true, emptyMap(),
        AutoSizeTextOnTextLayout, onFontChanged,
    )
}
