/*
 * Draws the pending-orders section heading inside a lazy list. The heading is a bold title from
 * string resources, with large padding above it and a small gap below it.
 */
package com.tormetor.android.stocks.features.all.product.widget

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun LazyItemScope.ProductOrdersHeader(
    itemModifier: Modifier,
) {
    // The top padding is appended after the caller's modifier, so the caller's modifiers come
    // first in the chain.
    Column(modifier = itemModifier.padding(top = Dimens.spacingLarge)) {
        Text(
            text = stringResource(id = R.string.vertical_portfolio_section_title_pending_orders),
            style = boldTextStyle(20),
        )
        // The spacer takes a fresh Modifier rather than itemModifier, so only the column carries
        // the caller's modifiers.
        Spacer(modifier = Modifier.height(Dimens.spacingSmall))
    }
}
