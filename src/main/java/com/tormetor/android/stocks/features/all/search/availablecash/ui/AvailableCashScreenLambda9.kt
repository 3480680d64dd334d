/*
 * Renders the asset section title as a bold text row using the available_cash_asset_title string.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import androidx.compose.ui.res.stringResource

object AvailableCashScreenLambda9 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        // Style boldTextStyle(20) matches the fractional title, but the bottom inset is
        // spacingExtraSmall rather than that title's spacingXxxSmall; the spacingLarge horizontal
        // inset lines it up with the other rows.
        Text(text = stringResource(R.string.available_cash_asset_title), style = boldTextStyle(20), modifier = Modifier.padding(horizontal = Dimens.spacingLarge).padding(bottom = Dimens.spacingExtraSmall))
    }

}
