/*
 * Adds a spacer row of Dimens.spacingMedium height, the same as AvailableCashScreenLambda4; as a
 * separate object, it can be changed without affecting that one.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.Spacer

object AvailableCashScreenLambda8 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        Spacer(Modifier.height(Dimens.spacingMedium))
    }
}
