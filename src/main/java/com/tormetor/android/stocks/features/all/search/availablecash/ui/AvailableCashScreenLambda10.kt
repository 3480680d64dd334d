/*
 * Emits a fixed-height Spacer row of Dimens.spacingSmall, a different token from the spacingMedium
 * gaps in Lambda4 and Lambda8; the item scope goes unused.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.Spacer

object AvailableCashScreenLambda10 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        Spacer(Modifier.height(Dimens.spacingSmall))
    }
}
