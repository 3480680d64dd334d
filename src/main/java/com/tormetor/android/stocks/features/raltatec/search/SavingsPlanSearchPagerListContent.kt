/*
 * Bundles a state supplier, a modifier and the tab, tag, product, follow and URL callbacks, then
 * on invoke passes them unchanged, in the same order, to the SavingsPlanSearchList overload that
 * takes a state function instead of the view model.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.features.raltatec.search.Product
import search2.SelectableTag

internal class SavingsPlanSearchPagerListContent(
    private val state: () -> SavingsPlanSearchState,
    private val modifier: Modifier,
    private val onTabChange: (Int) -> Unit,
    private val onTagClick: (SelectableTag) -> Unit,
    private val onProductClick: (Product) -> Unit,
    private val onProductFollowClick: (Product) -> Unit,
    private val onUrlClick: (String) -> Unit
) {
    @Composable
    operator fun invoke() {
        SavingsPlanSearchList(
            state,
            modifier,
            onTabChange,
            onTagClick,
            onProductClick,
            onProductFollowClick,
            onUrlClick
        )
    }
}
