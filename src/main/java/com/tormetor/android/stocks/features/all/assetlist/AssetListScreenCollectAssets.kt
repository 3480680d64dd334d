/*
 * Feeds every asset quote emitted by the view model's asset mapper back into the view model
 * through applyQuote.
 */
package com.tormetor.android.stocks.features.all.assetlist

internal class AssetListScreenCollectAssets(
    private val viewModel: AssetListViewModel
) {
    suspend operator fun invoke() {
        viewModel.assetMapper
            .observeAssets()
            .collect { quote -> viewModel.applyQuote(quote) }
    }
}
