package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

/**
 * Represents an event that requests all assets category for SecurityType to be opened
 *
 * @property securityType The associated [SecurityType]
 */
internal data class OpenAssetType(
    val securityType: SecurityType,
) : SearchState()
