/*
 * Renders annotated text whose tagged ranges and links respond to taps. The colour is resolved
 * first, and every other argument passes straight to ClickableText. Each tap checks its offset for
 * a "CLICK_TAGGED_TEXT" string annotation, which fires onClick, and for a URL annotation, which is
 * opened.
 */
package com.tormetor.android.stocks.ui.localisation

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@OptIn(ExperimentalTextApi::class)
@Composable
fun LocalisedClickableText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    style: TextStyle = TextStyle.Default,
    softWrap: Boolean = true,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    onClick: () -> Unit = {}
) {
    val uriHandler = LocalUriHandler.current

    // An explicit colour wins, then the style colour. If both are unspecified, the ambient content
    // colour takes the current content alpha.
    val textColor = color.takeIf { it != Color.Unspecified }
        ?: style.color.takeIf { it != Color.Unspecified }
        ?: LocalContentColor.current.copy(LocalContentAlpha.current)

    // Both checks run independently, so an offset covered by both annotations fires onClick and
    // also opens the URL. Only the first match of each kind counts.
    ClickableText(
        text = text,
        modifier = modifier,
        style = style.copy(color = textColor),
        softWrap = softWrap,
        overflow = overflow,
        maxLines = maxLines,
        onTextLayout = onTextLayout,
        onClick = { offset ->
            text.getStringAnnotations("CLICK_TAGGED_TEXT", offset, offset)
                .firstOrNull()
                ?.let { onClick() }

            text.getUrlAnnotations(offset, offset)
                .firstOrNull()?.let { annotation ->
                    uriHandler.openUri(annotation.item.url)
                }
        }
    )
}
