/*
 * Emits a vertical gap of Dimens.spacing as one lazy-list item, separating the items placed before
 * and after it.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens

internal object PortfolioScreenLambda2 {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Spacer(modifier = Modifier.height(Dimens.spacing))
    }
}
