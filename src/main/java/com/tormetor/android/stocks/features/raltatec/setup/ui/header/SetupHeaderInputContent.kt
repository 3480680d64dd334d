/*
 * As animated content, it feeds the header state's name and name-focus flag into NameInput
 * together with the three name callbacks.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui.header

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.raltatec.setup.ui.inputMode
import com.tormetor.android.stocks.ui.theme.Dimens

internal class SetupHeaderInputContent(
    val state: HeaderState,
    val inputting: Boolean,
    val onModifyName: (String) -> Unit,
    val onFocusName: (Boolean) -> Unit,
    val onSubmitName: () -> Unit,
)

@Composable
internal operator fun SetupHeaderInputContent.invoke(scope: AnimatedVisibilityScope) {
    val name = state.name
    val nameFocus = state.nameFocus

    /**
     * inputMode receives inputting and nameFocus and is chained before the bottom padding, so it
     * wraps the padded area as well.
     */
    val extraModifier = Modifier
        .inputMode(inputting, nameFocus)
        .padding(bottom = Dimens.spacingSmall)

    NameInput(name, nameFocus, onModifyName, onFocusName, onSubmitName, extraModifier)
}
