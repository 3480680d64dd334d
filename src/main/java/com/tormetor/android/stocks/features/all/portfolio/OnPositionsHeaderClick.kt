package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.security.SecurityType

/**
 * Renaming a SecurityType constant changes the header key it toggles.
 */
internal suspend fun PortfolioViewModel.onPositionsHeaderClick(securityType: SecurityType) {
    // The header key of a positions section is the name of its security type
    assetHeadersRepository.toggleHeader(securityType.name)
}
