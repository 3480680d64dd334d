package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/** Centered single-line title used as the top bar's animated visibility content. */
internal fun SavingsPlanTopBarTitle(title: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        title,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = boldTextStyle(16),
    )
}
