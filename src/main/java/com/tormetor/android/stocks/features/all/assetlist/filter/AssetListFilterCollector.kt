/*
 * Forwards a Boolean to the downstream collector only when it is true, so every false emission is
 * dropped.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import kotlinx.coroutines.flow.FlowCollector

class AssetListFilterCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if (value) {
            downstream.emit(value)
        }
    }
}
