/*
 * Holds one identified and labelled group of toggle filters, and withItems returns a new section
 * that keeps the same id and label but uses the given items.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.model.asset.ToggleFilter
import identity.Identifiable

data class AssetListFilterSection(
    override val id: String,
    val label: String,
    val items: List<ToggleFilter>
) : Identifiable {
    fun withItems(items: List<ToggleFilter>): AssetListFilterSection {
        return AssetListFilterSection(id, label, items)
    }
}
