/*
 * Exposes the empty-state screen as a composable lambda whose reload action calls the given
 * callback.
 */
package com.tormetor.android.stocks.features.all.news.aggregated

import androidx.compose.runtime.Composable

class EmptyScreenReload(private val onReloadClick: () -> Unit) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        EmptyScreen(
            onReloadClick,
        )
    }
}
