/*
 * Holds no data, and invoking it renders DraftChip with no arguments.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable

internal class DraftChipRecompose

@Composable
internal operator fun DraftChipRecompose.invoke() {
    DraftChip()
}
