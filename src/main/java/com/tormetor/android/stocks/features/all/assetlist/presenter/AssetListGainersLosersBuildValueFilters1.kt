/*
 * Resolves a value filter to the FilterTypes constant named by its type, returned as a Comparable.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.asset.ValueFilter
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel

object AssetListGainersLosersBuildValueFilters1 : (ValueFilter) -> Comparable<*> {
    /**
     * The type is upper-cased before valueOf, so "available_cash" resolves to AVAILABLE_CASH; a
     * type matching no constant makes valueOf throw IllegalArgumentException.
     */
    override fun invoke(valueFilter: ValueFilter): Comparable<*> = AssetListViewModel.FilterTypes.valueOf(valueFilter.type.uppercase())
}
