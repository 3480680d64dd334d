/*
 * Wraps viewModel.setQueryBlock as a suspend block for launch. The coroutine scope argument is
 * ignored.
 */
package com.tormetor.android.stocks.features.all.assetlist

import kotlinx.coroutines.CoroutineScope

internal class SetQueryBlock(private val viewModel: AssetListViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.setQueryBlock()
    }
}
