/*
 * Text-only buttons. BasicTextButton draws a transparent surface whose content is centered in a
 * full-width, padded row. The two TextButton overloads put a plain or annotated string into that
 * shell with the same defaults, and the preview renders one inside AppTheme.
 */
package com.tormetor.android.stocks.ui.button

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.AppTheme

@Composable
fun BasicTextButton(
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    textColor: Color = MaterialTheme.colors.primary,
    content: @Composable () -> Unit,
) {
    // A null onClick turns off the clickable modifier, so the button ignores taps. contentColor
    // makes textColor the default color for Text placed inside.
    Surface(
        modifier = modifier.clickable(enabled = onClick != null) { onClick?.invoke() },
        color = Color.Transparent,
        contentColor = textColor,
    ) {
        // fillMaxWidth centers the content across the whole available width, not just the width of
        // the text.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(R.dimen.margin_small)),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            content()
        }
    }
}

@Composable
fun TextButton(
    text: String,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    textColor: Color = MaterialTheme.colors.primary,
    textStyle: TextStyle = defaultTextStyle(fontSize = 16),
) {
    BasicTextButton(
        modifier = modifier,
        onClick = onClick,
        textColor = textColor,
    ) {
        Text(
            text = text,
            style = textStyle,
        )
    }
}

/**
 * Matches the String overload except that it takes an AnnotatedString, so spans inside the text
 * can keep their own styles.
 */
@Composable
fun TextButton(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    textColor: Color = MaterialTheme.colors.primary,
    textStyle: TextStyle = defaultTextStyle(fontSize = 16),
) {
    BasicTextButton(
        modifier = modifier,
        onClick = onClick,
        textColor = textColor,
    ) {
        Text(
            text = text,
            style = textStyle,
        )
    }
}

@Composable
@Preview
private fun PrimaryButtonPreview() {
    AppTheme {
        // The preview passes an empty onClick so the button renders in its clickable state.
        TextButton(
            text = "Book trade ticket",
            onClick = { },
        )
    }
}
