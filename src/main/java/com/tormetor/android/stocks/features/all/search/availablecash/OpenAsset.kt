/*
 * An AvailableCashAction that carries exactly one SecurityItem.
 */
package com.tormetor.android.stocks.features.all.search.availablecash

import com.tormetor.android.stocks.common.domain.model.security.SecurityItem

data class OpenAsset(val securityItem: SecurityItem) : AvailableCashAction
