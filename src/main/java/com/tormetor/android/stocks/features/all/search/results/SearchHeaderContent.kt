/*
 * Wraps the Header composable in a composable function object that renders a fixed header string
 * with a fixed modifier.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class SearchHeaderContent(
    private val header: String,
    private val modifier: Modifier,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Header(
            header = header,
            modifier = modifier,
        )
    }
}
