/*
 * Supplies one pager page's content: for the given index it picks that page's response from the
 * current search state and renders TabContentScreen with it and the shared callbacks. The
 * PagerScope argument goes unused.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composable

internal class SavingsPlanTabsContentPagerLambda(
    public val state: @ParameterName(name = "state")
    Function0<SavingsPlanSearchState>,
    public val onTagClick: @JvmSuppressWildcards
    @ParameterName(name = "onTagClick")
    Function1<SearchTag, Unit>,
    public val onProductClick: @JvmSuppressWildcards
    @ParameterName(name = "onProductClick")
    Function1<String, Unit>,
    public val onProductFollowClick: @JvmSuppressWildcards
    @ParameterName(name = "onProductFollowClick")
    Function1<String, Unit>?,
    public val onUrlClick: @JvmSuppressWildcards
    @ParameterName(name = "onUrlClick")
    Function1<String, Unit>,
) : Function2<PagerScope, @ParameterName(name = "page") Int, Unit> {
    @Composable
    public override operator fun invoke(pagerScope: PagerScope, page: Int) {
        // page must be a valid index into pages, so the pager's page count must match that list or
        // the lookup throws.
        val response: SavingsPlanSearchTabResponse =
            state().pages[page]
        // enabled negates maxItemsReached, read by a second state() call. totalCount becomes the
        // id and headers become the items.
        TabContentScreen(
                id = response.totalCount,
                enabled = !state().maxItemsReached,
                searchItems = response.headers,
                onTagClick = onTagClick,
                onProductClick = onProductClick,
                onProductFollowClick = onProductFollowClick,
                onUrlClick = onUrlClick)
    }
}
