package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_common.o_2

/**
 * Vertical gap of Dimens.sectionSpacing. stocksBrowserScreenLambda5 and 7 are identical, so edit
 * all three to keep spacing consistent.
 */
internal val stocksBrowserScreenLambda3: @Composable (LazyItemScope.() -> Unit) = @Composable {
    o_2.a(Modifier.height(Dimens.sectionSpacing))
}
