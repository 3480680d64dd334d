/*
 * Stores the title, the clear-all flag, the modifier and the clear callback so that Header can be
 * rendered later through a parameterless invoke; onClear is forwarded as given and never called
 * here.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.common.domain.BoxedString

internal class HeaderWrapper(
    private val text: BoxedString,
    private val showClearAll: Boolean,
    private val modifier: Modifier,
    private val onClear: () -> Unit
) {
    @Composable
    operator fun invoke() {
        Header(
            text = text,
            showClearAll = showClearAll,
            modifier = modifier,
            onClear = onClear
        )
    }
}
