/*
 * Packages the arguments of TabsContent into a no-argument function object whose invoke renders
 * TabsContent with them. The search state travels as a function rather than a value, so
 * TabsContent reads the state at the moment it calls it. The pager state, callbacks and modifier
 * stay as captured at construction.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SavingsPlanTabsContentLambda(
    public val state: @ParameterName(name = "state")
    Function0<SavingsPlanSearchState>,
    public val pagerState: @ParameterName(name = "pagerState")
    PagerState,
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
    public val modifier: @ParameterName(name = "modifier")
    Modifier,
) : Function0<Unit> {
    @Composable
    public override operator fun invoke() {
        // state is handed on uncalled, so this wrapper never reads the search state itself.
        TabsContent(
                state = state,
                pagerState = pagerState,
                onTagClick = onTagClick,
                onProductClick = onProductClick,
                onProductFollowClick = onProductFollowClick,
                onUrlClick = onUrlClick,
                modifier = modifier)
    }
}
