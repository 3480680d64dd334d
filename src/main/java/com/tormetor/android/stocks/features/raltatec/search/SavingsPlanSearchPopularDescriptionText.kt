/*
 * Renders an annotated description as clickable text on a padded rectangular background and
 * reports the annotation under a tap to the caller.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getContentColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle

@Composable
fun SavingsPlanSearchPopularDescriptionText(popularDescription: AnnotatedString, onUrlClick: (String) -> Unit) {
    ClickableText(
        popularDescription,
        modifier = Modifier
            .background(MaterialTheme.colors.i(), shape = RectangleShape)
            .padding(Dimens.spacingMedium),
        style = regularTextStyle(12, 0, 0L, 6).copy(
            color = MaterialTheme.colors.getContentColor(),
        ),
        onClick = { offset ->
            popularDescription.getStringAnnotations(offset, offset).firstOrNull()?.let { onUrlClick(it.item) }
        },
    )
}
