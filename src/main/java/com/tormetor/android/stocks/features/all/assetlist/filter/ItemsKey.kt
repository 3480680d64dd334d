/*
 * Gives a list index's key by applying key to the filter at that index; out-of-range indexes
 * throw.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

internal class ItemsKey(
    private val key: (ToggleFilter) -> Any,
    private val items: List<ToggleFilter>
) : (Int) -> Any {

    override fun invoke(hoisted: Int): Any = key(items[hoisted])
}
