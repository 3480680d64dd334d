/*
 * Renders the triggered alerts section header for a lazy list, held as a composable lambda with a
 * LazyItemScope receiver.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * The opt-in is needed because animateItemPlacement is experimental foundation API, and the
 * LazyItemScope receiver is what makes that modifier available here.
 */
@OptIn(ExperimentalFoundationApi::class)
internal val TriggeredTitleLambda: @Composable LazyItemScope.() -> Unit = @Composable {
    // The top and horizontal paddings add up, and the header animates when its position in the
    // list changes.
    Header(
        text = stringResource(R.string.price_alerts_list_triggered_title),
        // modifier bound to the enclosing lazy list item
        modifier = Modifier
            .padding(top = Dimens.spacingMedium)
            .padding(horizontal = dimensionResource(R.dimen.margin_regular))
            .animateItemPlacement()
    )
}
