/*
 * Shows the setup title as a lazy list item: the string resource id in state.header.title is
 * resolved to text and given to SetupHeaderTitle with the draft flag.
 */
package com.tormetor.android.stocks.features.raltatec.setup.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.features.raltatec.setup.ui.header.SetupHeaderTitle
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
internal fun LazyItemScope.AssetsListDraftHeader(
    state: SavingsPlanSetupState,
    isDraft: Boolean,
    inputting: Boolean,
) {
    val header = stringResource(
        id = state.header.title,
    )
    // Bottom padding is Dimens.spacingNull, and inputMode uses all = false, as in the add-more,
    // header and spacer items.
    val modifier = Modifier
        .padding(
            bottom = Dimens.spacingNull,
        )
        .inputMode(
            inputting = inputting,
            all = false,
        )
    SetupHeaderTitle(
        header = header,
        isDraft = isDraft,
        modifier = modifier
    )
}
