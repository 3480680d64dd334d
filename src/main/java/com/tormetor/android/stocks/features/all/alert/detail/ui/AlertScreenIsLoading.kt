/*
 * Reads isLoading from the current UI state; as a () -> Boolean it can be passed straight to
 * derivedStateOf.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

internal class AlertScreenIsLoading(
    private val uiState: State<AlertUiState>
) : () -> Boolean {

    override fun invoke(): Boolean = uiState.value.isLoading

}
