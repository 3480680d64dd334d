/*
 * Lets a collector of nullable market ids take alert-open inputs by passing on only each input's
 * market id.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import kotlinx.coroutines.flow.FlowCollector

class ActiveAlertPriceFlowMapper(private val upstream: FlowCollector<String?>) : FlowCollector<AlertActivity.Companion.OpenAlertInput> {
    override suspend fun emit(value: AlertActivity.Companion.OpenAlertInput) {
        upstream.emit(value.marketId)
    }
}
