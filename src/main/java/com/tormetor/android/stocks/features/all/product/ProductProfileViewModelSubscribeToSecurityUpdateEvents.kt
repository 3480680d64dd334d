package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.features.all.alert.detail.AlertFlowFilter
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow

/**
 * Re-maps each isin to a new subscription (cancels the previous one).
 * The filter only cares about the new ISIN's data.
 */
private suspend fun ProductProfileViewModel.flatMapSecuritySubscription(collector: FlowCollector<SecurityEvent?>, isin: String?) {
    // A null isin emits nothing; otherwise emitAll suspends here for as long as the filtered store
    // flow keeps emitting.
    collector.emitAll(isin?.let { AlertFlowFilter(repository.securityStore.flow(), it) } ?: emptyFlow())
}
