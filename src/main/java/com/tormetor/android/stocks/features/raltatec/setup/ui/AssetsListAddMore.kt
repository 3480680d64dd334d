/*
 * Wraps AssetsHeader as a lazy list item, passing on editing, inputting and the add-more callback,
 * plus the inputMode modifier built from inputting with all set to false.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun LazyItemScope.AssetsListAddMore(
    editing: Boolean,
    inputting: Boolean,
    onAddMoreClick: () -> Unit,
) {
    val modifier = Modifier
        .inputMode(
            inputting = inputting,
            all = false,
        )
    AssetsHeader(
        editing = editing,
        inputting = inputting,
        onAddMoreClick = onAddMoreClick,
        modifier = modifier,
    )
}
