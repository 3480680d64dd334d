/*
 * Fills a lazy list with the available-cash screen rows, based on the current
 * AvailableCashUiState. While loading, it adds a single loader item. Otherwise it adds a leading
 * spacer, then a fractional section and an asset section, each only when its list is non-empty,
 * and finally an optional crypto disclaimer. Both sections share one row composable that sends
 * clicks to onAssetClick. The crypto and fractional link items can appear only inside the
 * fractional section.
 */
package com.tormetor.android.stocks.features.all.search.availablecash.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashUiState
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.theme.Dimens

/**
 * Holds the State object rather than a snapshot, so each invocation reads the latest value.
 */
internal class AvailableCashScaffoldContent(
    private val uiState: State<AvailableCashUiState>,
    private val onCryptoLinkClick: () -> Unit,
    private val onFractionalLinkClick: () -> Unit,
    private val onAssetClick: (AssetItem) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Only the loading flag decides between the loader and the content
        val isLoading by derivedStateOf { uiState.value.isLoading }
        if (isLoading) {
            scope.item(key = "Loader", content = { AvailableCashScreenLambda3(this) })
        } else {
            // Read once so that every section below works from the same snapshot of the state.
            val state = uiState.value

            // Row shared by the fractional and the asset sections
            val assetItem: @Composable (AssetItem) -> Unit = {
                ItemRow(
                    it.name,
                    it.value,
                    it.securityTypeLabel?.resolve(),
                    it.performance,
                    Modifier.padding(bottom = Dimens.spacingSmall).fillMaxWidth(),
                    onClick = { this.onAssetClick(it) },
                )
            }

            scope.item(key = "Starting Space", content = { AvailableCashScreenLambda4(this) })

            // Every fractional item, from title to ending space, is added only when this list has
            // entries.
            if (state.fractionals.isNotEmpty()) {
                scope.item(key = "Fractional Title", content = { AvailableCashScreenLambda5(this) })

                scope.item(key = "Fractional Subtitle", content = { AvailableCashScreenLambda6(this) })

                // filterIsInstance drops elements that are not AssetItem. The "Fractional" prefix
                // keeps these keys apart from asset keys with the same id, since lazy list keys
                // must be unique: id 7 gives "Fractional7" here and "Asset7" below.
                scope.items(state.fractionals.filterIsInstance<AssetItem>(), key = { "Fractional" + it.id }) {
                    assetItem(it)
                }

                scope.item(key = "Fractional Divider", content = { AvailableCashScreenLambda7(this) })

                // Because this sits inside the fractional section, the link is omitted when
                // fractionals is empty, even if showCryptoLink is true.
                if (state.showCryptoLink) {
                    scope.item(key = "Crypto Link") {
                        Link(label = stringResource(R.string.available_cash_crypto_link_label), onClick = onCryptoLinkClick)
                    }
                }

                if (state.showFractionalsLink) {
                    scope.item(key = "Fractional Link") {
                        Link(
                            label = stringResource(R.string.available_cash_fractional_link_label),
                            onClick = onFractionalLinkClick,
                        )
                    }
                }

                scope.item(key = "Fractional Ending Space", content = { AvailableCashScreenLambda8(this) })
            }

            if (state.assets.isNotEmpty()) {

                scope.item(key = "Asset Title", content = { AvailableCashScreenLambda9(this) })

                // Asset rows keep their list order, and the "Asset" prefix separates their keys
                // from the fractional keys.
                scope.items(state.assets.filterIsInstance<AssetItem>(), key = { "Asset" + it.id }) {
                    assetItem(it)
                }

                scope.item(key = "Asset Ending Space", content = { AvailableCashScreenLambda10(this) })
            }

            // The disclaimer does not depend on either section, so it can follow the starting
            // space with no rows in between.
            if (state.showCryptoDisclaimer) {
                scope.item(key = "CRYPTO_DISCLAIMER_BLOCK", content = { AvailableCashScreenLambda11(this) })
            }
        }
    }

}
