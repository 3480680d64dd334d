/*
 * Fills a lazy list slot with Empty, given the inputMode modifier built from inputting with all
 * set to false, as in the sibling items.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.AssetsListSpacer(inputting: Boolean) {
    val modifier = Modifier
        .inputMode(
            inputting = inputting,
            all = false,
        )
    Empty(modifier = modifier)
}
