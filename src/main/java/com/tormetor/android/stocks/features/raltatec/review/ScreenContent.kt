/*
 * Lays out the body of the review screen: a collapsing header over the cost summary and the review
 * rows, with the confirmation button below it. State comes in from SavingsPlanReviewState, and
 * every user action goes out through the callback parameters.
 */
package com.tormetor.android.stocks.features.raltatec.review

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.appbar.CollapsingHeader
import com.tormetor.android.stocks.ui.appbar.NavIcon
import com.tormetor.android.stocks.ui.theme.Dimens

@Composable
private fun ScreenContent(
    padding: PaddingValues,
    state: SavingsPlanReviewState,
    onBackClick: () -> Unit,
    onFennoTiaClick: () -> Unit,
    onTobInfoClick: () -> Unit,
    onConfirmClick: () -> Unit,
    onPriceListClick: () -> Unit
) {
    // The incoming padding is applied to the whole column, so it covers both the header and the
    // button.
    Column(modifier = Modifier.padding(padding)) {
        // weight(1f) lets the header fill the height left after the button is measured, which
        // keeps the button at the bottom.
        CollapsingHeader(
            items = { CollapsingHeaderItems(state) },
            headerItems = {
                CollapsingHeaderItemsList(
                    state.items,
                    KeyExtractor,
                    ContentTypeExtractor,
                    onFennoTiaClick,
                    onTobInfoClick
                )
            },
            modifier = Modifier.weight(1f),
            appBar = { AppBarContent(state) },
            divider = {},
            navContent = { NavIcon(onBackClick = onBackClick) }
        )

        // The loading state also serves as the button's confirming flag.
        ConfirmationButton(
            confirming = state.isLoading,
            onConfirmClick = onConfirmClick,
            onPriceListClick = onPriceListClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium)
        )
    }
}
