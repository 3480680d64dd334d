/*
 * Adds a vertical gap row of Dimens.spacingMedium height; its body is identical to
 * AvailableCashScreenLambda8, but changing one object's spacing leaves the other unchanged.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.Spacer

object AvailableCashScreenLambda4 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        Spacer(Modifier.height(Dimens.spacingMedium))
    }
}
