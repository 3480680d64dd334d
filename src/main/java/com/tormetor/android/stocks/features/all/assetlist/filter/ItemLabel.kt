/*
 * Produces a label string for a filter by prefixing its id with "Item".
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter

internal object ItemLabel : (ToggleFilter) -> Any {

    override fun invoke(item: ToggleFilter): Any = "Item ${item.id}"
}
