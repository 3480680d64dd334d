package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import androidx.compose.ui.res.stringResource

object AvailableCashScreenLambda6 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        // Same spacingLarge horizontal inset as the other rows, but a wider spacingMedium bottom,
        // and style regularTextStyle(14) instead of the titles' i8_2.A(20).
        Text(text = stringResource(R.string.available_cash_fractional_subtitle), modifier = Modifier.padding(horizontal = Dimens.spacingLarge).padding(bottom = Dimens.spacingMedium), style = regularTextStyle(14))
    }
}
