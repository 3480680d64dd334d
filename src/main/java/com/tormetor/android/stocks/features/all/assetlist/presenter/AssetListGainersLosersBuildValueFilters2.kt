/*
 * Returns a value filter's name as its Comparable, so filters can be compared by name.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.model.asset.ValueFilter

object AssetListGainersLosersBuildValueFilters2 : (ValueFilter) -> Comparable<*> {
    override fun invoke(valueFilter: ValueFilter) = valueFilter.name
}
