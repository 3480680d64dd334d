/*
 * Returns the security held by the current UI state, or null when there is none, reading
 * State.value on every call so callers see updates.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState

internal class PriceFormSecurityInfo(
    private val uiState: State<AlertUiState>
) : () -> Security? {

    override fun invoke(): Security? = uiState.value.securityInfo

}
