/*
 * Stores a new search query and starts a SetQueryBlock coroutine in the view model scope, so only
 * one query load job stays tracked.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class AssetListScreenSetQuery(private val viewModel: AssetListViewModel) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.queryState.value = query

        // Starts the new load before cancelling the previous one
        val job = viewModel.viewModelScope.launch(block = SetQueryBlock(viewModel))
        // On the first call loadJob is null and nothing is cancelled. After that, cancelling the
        // previous job cannot touch the job just launched, and loadJob always ends up holding the
        // latest one.
        viewModel.loadJob?.cancel()
        viewModel.loadJob = job
    }
}
