/*
 * Packs every argument that ScreenContent needs into a class that is itself a composable
 * no-argument function, so the whole screen body can be passed as one slot value. Invoking it
 * forwards the stored values to ScreenContent in constructor order.
 */
package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import app.money.format.LocalizedFormatter

import com.tormetor.android.stocks.features.all.alert.list.AlertsScreenState

import kotlinx.coroutines.flow.Flow

internal class ScreenContentLambda(
    private val uiState: AlertsScreenState,
    private val errorState: Flow<*>,
    private val showCryptoDisclaimer: Boolean,
    private val onAlertClick: (PriceAlert) -> Unit,
    private val onAlertDelete: (PriceAlert) -> Unit,
    private val onAlertUpdated: Flow<*>,
    private val listState: LazyListState,
    private val formatter: LocalizedFormatter,
    private val modifier: Modifier
) : @Composable () -> Unit {
    /**
     * The forwarded values are fixed at construction, so showing a new state needs a new instance.
     */
    @Composable
    override fun invoke() {
        ScreenContent(
            uiState, errorState, showCryptoDisclaimer, onAlertClick, onAlertDelete, onAlertUpdated, listState, formatter, modifier
        )
    }
}
