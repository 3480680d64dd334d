/*
 * Composable function object that stores the screen state holder and four callbacks, then forwards
 * them to AvailableCashScreen when invoked. The arguments are passed by position in constructor
 * order, so they only reach the right parameters while AvailableCashScreen declares them in that
 * same order.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashUiState

internal class AvailableCashScreenContent(
    private val uiState: State<AvailableCashUiState>,
    private val onBackClick: () -> Unit,
    private val onAssetClick: (AssetItem) -> Unit,
    private val onCryptoLinkClick: () -> Unit,
    private val onFractionalLinkClick: () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        AvailableCashScreen(
            uiState,
            onBackClick,
            onAssetClick,
            onCryptoLinkClick,
            onFractionalLinkClick,
        )
    }
}
