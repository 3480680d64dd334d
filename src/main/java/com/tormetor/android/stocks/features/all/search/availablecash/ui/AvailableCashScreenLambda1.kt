/*
 * Renders a lazy-list row holding an ExpandedHeader with the localized available_cash_title
 * string; the LazyItemScope argument is accepted but never read.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.appbar.ExpandedHeader
import androidx.compose.ui.res.stringResource

object AvailableCashScreenLambda1 {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        ExpandedHeader(stringResource(R.string.available_cash_title))
    }
}
