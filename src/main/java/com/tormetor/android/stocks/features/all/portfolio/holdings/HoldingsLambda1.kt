/*
 * Holds a composable lambda that runs inside a Row and shows one bold, size-16 text label from a
 * string resource, with large horizontal and extra-small vertical padding.
 */
package com.tormetor.android.stocks.features.all.portfolio.holdings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@JvmField
internal val HoldingsLambda1: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.vertical_portfolio_section_buton_find_stocks),
        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingExtraSmall),
        style = boldTextStyle(16, 0, 0L, 6),
    )
}
