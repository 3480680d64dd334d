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

object AvailableCashScreenLambda5 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        // Chained padding applies horizontal spacingLarge and bottom spacingXxxSmall together;
        // style boldTextStyle(20) is shared with the title in AvailableCashScreenLambda9.
        Text(text = stringResource(R.string.available_cash_fractional_title), modifier = Modifier.padding(horizontal = Dimens.spacingLarge).padding(bottom = Dimens.spacingXxxSmall), style = boldTextStyle(20))
    }
}
