/*
 * Holds the logbook's loading flag and its entries grouped by key.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.runtime.Stable

@Stable
data class LogbookState(
    val loading: Boolean,
    val items: Map<String, List<LogbookItem>>
)
