/*
 * Bundles the draft flag, the title text and the modifier, and forwards them by position to
 * SetupHeaderTitle.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SetupHeaderTitleRecompose(
    val isDraft: Boolean,
    val title: String,
    val modifier: Modifier,
)

@Composable
internal operator fun SetupHeaderTitleRecompose.invoke() {
    SetupHeaderTitle(
        isDraft,
        title,
        modifier
    )
}
