/*
 * A composable function value that draws the navigation icon wired to a fixed back callback.
 */
package com.tormetor.android.stocks.features.all.product

import androidx.compose.runtime.Composable

internal class NavigationIconLambda(private val onBack: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        navigationIcon(onBack)
    }
}
