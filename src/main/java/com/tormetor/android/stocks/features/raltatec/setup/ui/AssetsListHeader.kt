/*
 * Shows a simple boxed-string heading as a lazy list item through AssetHeader, with the inputMode
 * modifier built from inputting and all set to false, like its sibling items.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString

@Composable
internal fun LazyItemScope.AssetsListHeader(
    header: BoxedString.Simple,
    inputting: Boolean,
) {
    val modifier = Modifier
        .inputMode(
            inputting = inputting,
            all = false,
        )
    AssetHeader(
        header = header,
        modifier = modifier
    )
}
