/*
 * An AlertDetailEvent that carries the security item whose asset should be opened.
 */
package com.tormetor.android.stocks.features.all.alert.detail

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

data class OpenAsset(
    val securityItem: SecurityItem,
) : AlertDetailEvent
