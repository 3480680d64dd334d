/*
 * Runs asset quote collection only while the lifecycle owner is RESUMED. repeatOnLifecycle cancels
 * it when the owner drops below that state and restarts it on each return.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal class AssetListScreenLifecycle(
    private val lifecycleOwner: LifecycleOwner,
    private val viewModel: AssetListViewModel
) {
    suspend operator fun invoke() {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            AssetListScreenCollectAssets(
                viewModel = viewModel
            )()
        }
    }
}
