package com.tormetor.android.stocks.features.all.search

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

/**
 * Represents an event that requests the about page for ETPs to be opened.
 *
 * @property type The associated [SecurityType]
 */
internal data class OpenAboutEtps(
    val type: SecurityType,
) : SearchState()
