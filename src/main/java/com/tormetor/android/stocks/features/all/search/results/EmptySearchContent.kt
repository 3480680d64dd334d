/*
 * Wraps the Empty composable in a composable function object whose callback and modifier are fixed
 * at construction.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class EmptySearchContent(
    private val onRequestClick: () -> Unit,
    private val modifier: Modifier
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Empty(
            onRequestClick = onRequestClick,
            modifier = modifier,
        )
    }
}
