/*
 * Adds an ExpandableDisclaimer as a lazy list item, with the calendar disclaimer title and
 * horizontal padding of Dimens.spacingLarge.
 */
package com.tormetor.android.stocks.features.all.calendar

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.disclaimer.ExpandableDisclaimer
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Lazy list item showing the calendar disclaimer.
 */
object SelraLixScreenLambda4 {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The subtitle reuses the product profile quote disclaimer string, not a calendar one, so
        // editing that resource also changes the text here.
        ExpandableDisclaimer(
            title = stringResource(R.string.calendar_disclaimer_title),
            subtitle = stringResource(R.string.product_profile_quote_disclaimer_subtitle),
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge)
        )
    }
}
