/*
 * Launches a coroutine in the caller's scope that collects the discoverySettings asset flow until
 * that scope is cancelled, so each call adds another collector.
 */
package com.tormetor.android.stocks.features.all.search

import androidx.compose.animation.m_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun DiscoverViewModel.subscribeToSubscriptions(scope: CoroutineScope) {
    scope.launch {
        discoverySettings.observeAssets().collect(m_2(this@subscribeToSubscriptions, 24))
    }
}
