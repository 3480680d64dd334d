/*
 * Draws a Divider row with spacingLarge on left and right and spacingXxSmall below; the padding
 * sits on the Divider's own modifier, so the line itself is inset.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

object AvailableCashScreenLambda7 {
    @Composable
    operator fun invoke(item: LazyItemScope){
        Divider(modifier = Modifier.padding(horizontal = Dimens.spacingLarge).padding(bottom = Dimens.spacingXxSmall))
    }
}
