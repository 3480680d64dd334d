/*
 * Lazy-list item that adds a blank vertical gap of Dimens.sectionSpacing. Lambdas 5 and 7 are
 * identical, so changing the gap means editing all three.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.Spacer

internal val stocksBrowserScreenLambda3: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Spacer(Modifier.height(Dimens.sectionSpacing))
}
