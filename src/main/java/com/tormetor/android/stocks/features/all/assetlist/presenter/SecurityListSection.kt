package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.BoxedString

/**
 * A section with no assets adds nothing to AssetListSourceData.assets.
 */
data class SecurityListSection(
    val label: BoxedString? = null,
    val divider: Boolean = false,
    val assets: List<AssetListEntry> = emptyList()
)
