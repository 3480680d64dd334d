/*
 * Pairs two lists of Security values: regular assets and fractionals.
 */
package com.tormetor.android.stocks.features.all.search.availablecash

import com.tormetor.android.stocks.common.domain.model.security.Security

data class AvailableCashAssets(
    val assets: List<Security>,
    val fractionals: List<Security>,
)
