/*
 * Immutable snapshot of the asset list filter screen: title, loading flag, filter sections, submit
 * label and whether clear-all is offered.
 */
package com.tormetor.android.stocks.features.all.assetlist.filter

import com.tormetor.android.stocks.common.domain.BoxedString

data class AssetListFilterUiState(
    val title: BoxedString,
    val isLoading: Boolean,
    val sections: List<AssetListFilterSection>,
    val submitButtonLabel: BoxedString,
    val showClearAllAction: Boolean,
)
