/*
 * Lets a Boolean collector take whole UI states by passing on only each state's button-loading
 * flag.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import kotlinx.coroutines.flow.FlowCollector

class AlertButtonLoadingMapper(private val upstream: FlowCollector<Boolean>) : FlowCollector<AlertUiState> {
    override suspend fun emit(value: AlertUiState) {
        return upstream.emit(value.isButtonLoading)
    }
}
