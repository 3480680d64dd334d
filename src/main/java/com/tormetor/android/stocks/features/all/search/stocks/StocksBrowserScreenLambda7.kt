/*
 * Lazy-list item that adds a Dimens.sectionSpacing gap, the same as stocksBrowserScreenLambda3 and
 * stocksBrowserScreenLambda5.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import androidx.compose.foundation.layout.Spacer

internal val stocksBrowserScreenLambda7: @Composable (LazyItemScope.() -> Unit) = @Composable {
    Spacer(Modifier.height(Dimens.sectionSpacing))
}
