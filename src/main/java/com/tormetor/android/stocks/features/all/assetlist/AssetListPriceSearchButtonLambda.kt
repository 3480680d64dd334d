/*
 * Renders the price-search button label for the available-cash empty state as bold size-16 text.
 * The text has medium horizontal and extra-small vertical padding. It is one shared object of the
 * RowScope composable function type and supplies only the row content, with no click handling or
 * background of its own.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

object AssetListPriceSearchButtonLambda : @Composable RowScope.() -> Unit {

    @Composable
    override fun RowScope.invoke() {
        val text = stringResource(R.string.available_cash_filter_empty_price_search_button)
        Text(
            text,
            modifier = Modifier.padding(
                horizontal = Dimens.spacingMedium,
                vertical = Dimens.spacingXSmall
            ),
            style = boldTextStyle(16)
        )
    }
}
