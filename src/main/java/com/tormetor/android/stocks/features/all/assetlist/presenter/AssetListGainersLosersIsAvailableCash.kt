/*
 * Reports whether a toggle filter is the available-cash filter by comparing its type string.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import com.tormetor.android.stocks.features.all.assetlist.AssetListViewModel

object AssetListGainersLosersIsAvailableCash : (ToggleFilter) -> Boolean {
    /**
     * Passing true makes the comparison ignore case, so a type differing from
     * FilterTypes.AVAILABLE_CASH.type only in letter case still yields true.
     */
    override fun invoke(toggleFilter: ToggleFilter) =
        toggleFilter.type.equals(AssetListViewModel.FilterTypes.AVAILABLE_CASH.type, true)
}
