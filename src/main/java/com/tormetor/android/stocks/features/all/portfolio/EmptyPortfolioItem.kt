/*
 * Shows the empty-portfolio placeholder as a lazy list item. It takes the icon, title and message
 * from an EmptyState and adds padding on both axes.
 */
package com.tormetor.android.stocks.features.all.portfolio

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.portfolio.state.EmptyState
import com.tormetor.android.stocks.ui.theme.Dimens

class EmptyPortfolioItem(private val state: EmptyState) {
    @Composable
    fun LazyItemScope.Content() {
        // stringResource can only run during composition, so the title and message resource ids
        // are turned into text here, not when the item is built.
        EmptyPortfolio(imageRes = state.icon, titleText = stringResource(state.title), messageText = stringResource(state.message), modifier = Modifier.padding(horizontal = Dimens.contentSpacing, vertical = Dimens.emptyStateVerticalPadding))
    }
}
