/*
 * One group of securities in an asset list, with an optional label and a divider flag.
 */
package com.tormetor.android.stocks.features.all.assetlist.presenter

import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.security.Security

data class SecurityListSection(
    val label: BoxedString? = null,
    val divider: Boolean = false,
    val assets: List<Security> = emptyList()
)
