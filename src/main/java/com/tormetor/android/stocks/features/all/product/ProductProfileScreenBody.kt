/*
 * Builds the product profile top bar from view model state and scroll position. It collects the
 * view model's state and derives two values from it: the security state and whether the bar is
 * expanded. The back callback and the action area are forwarded as composable lambdas.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember

internal class ProductProfileScreenBody(
    private val viewModel: ProductProfileViewModel,
    private val listState: LazyListState,
    private val onBack: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val state = viewModel.state.collectAsState()
        // Keyed on the state value, so a new derivation is made whenever the state changes. Any
        // state that is not loaded yields a null security state.
        val securityState = remember(state.value) { derivedStateOf(ProductSecurityStateLambda(state)) }
        // Keyed on the list state, so the derivation survives recomposition and only reports a
        // change when expansion flips.
        val isExpanded = remember(listState) { derivedStateOf(IsExpandedLambda(listState)) }
        ProductTopBar(
            isExpanded = isExpanded.value,
            securityState = securityState.value,
            onBack = { NavigationIconLambda(onBack)() },
            actions = { ProductTopBarContent(viewModel)(this) }
        )
    }
}
