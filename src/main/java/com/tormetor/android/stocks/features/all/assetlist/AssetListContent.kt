/*
 * Holds the asset list screen state: its sections, the empty-list message and two display flags.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.domain.BoxedString

data class AssetListContent(
    val sections: List<AssetListSection>,
    val emptyMessage: BoxedString,
    val availableCashFilterSelected: Boolean,
    val showCryptoDisclaimer: Boolean
)
