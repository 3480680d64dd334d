/*
 * Renders a LoadingBar inside a full-size Box as the content of one lazy list item.
 */
package com.tormetor.android.stocks.features.all.portfolio.overview

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.loader.LoadingBar

internal object AccountDetailsScreenLambda1 {

    @Composable
    operator fun LazyItemScope.invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = ng.d_2.e
        ) {
            LoadingBar()
        }
    }
}
