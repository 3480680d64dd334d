package com.tormetor.android.stocks.features.all.search.ui

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

// The clicked value is ignored; the captured item is reported instead
internal fun DiscoverAssetTypeItemOnClick(
    onClick: (SecurityType) -> Unit,
    item: SecurityType
): (SecurityType) -> Unit = {
    onClick(item)
}
