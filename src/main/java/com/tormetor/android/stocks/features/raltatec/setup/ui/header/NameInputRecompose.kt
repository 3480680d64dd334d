/*
 * Bundles the name, the focus flag, the change, focus and submit callbacks and a modifier, and
 * forwards them by position to NameInput in that same order.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class NameInputRecompose(
    val name: String,
    val focused: Boolean,
    val onChange: (String) -> Unit,
    val onFocus: (Boolean) -> Unit,
    val onSubmit: () -> Unit,
    val modifier: Modifier,
)

@Composable
internal operator fun NameInputRecompose.invoke() {
    NameInput(
        name,
        focused,
        onChange,
        onFocus,
        onSubmit,
        modifier
    )
}
