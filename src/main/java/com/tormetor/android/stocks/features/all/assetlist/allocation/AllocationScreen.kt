/*
 * Shows a fixed allocation screen: a bold title over a regular description, both read from string
 * resources and stacked in a padded column.
 */
package com.tormetor.android.stocks.features.all.assetlist.allocation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * Takes no arguments and keeps no state, so every instance renders the same two texts.
 */
class AllocationScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        // The column spaces its children by the medium spacing, so the two texts need no padding
        // of their own; the outer padding is large horizontally and small vertically.
        Column(
            verticalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        ) {
            Text(
                text = stringResource(R.string.asset_list_plan_allocation_title),
                style = boldTextStyle(20, 0, 0L, 6),
            )
            Text(
                text = stringResource(R.string.asset_list_plan_allocation_description),
                style = regularTextStyle(14, 0, 0L, 6),
            )
        }
    }
}
