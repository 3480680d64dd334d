package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

/*
 * Represents a section displayed on the Assets list
 * @property label - Section header
 * @property divider - Whether to show a divider at the end of the section or not
 * @property assets - List of Assets belonging to section
 * @property showAllocations - Whether to show allocation bar or not
 */
@Parcelize
data class AssetListSection(
    val label: BoxedString? = null,
    val divider: Boolean = false,
    val assets: List<AssetItem> = emptyList(),
    val showAllocations: Boolean = false
) : Parcelable
