/*
 * Emits an OpenSecurity navigation event that carries the whole SecurityItem, whereas a market
 * index tap sends only an id.
 */
package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

internal suspend fun DiscoverViewModel.openSecurity(security: SecurityItem) {
    _navigation.emit(OpenSecurity(security))
}
