package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import com.google.android.gms.internal.mlkit_vision_common.i8_2

/** Centered single-line title used as the top bar's animated visibility content. */
internal fun SavingsPlanTopBarTitle(title: String): @Composable AnimatedVisibilityScope.() -> Unit = {
    Text(
        title,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = i8_2.A(16),
    )
}
