/*
 * Emits an OpenAssetType navigation event for the tapped security type.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

suspend fun DiscoverViewModel.onAssetTypeClick(securityType: SecurityType) {
    _navigation.emit(OpenAssetType(securityType))
}
