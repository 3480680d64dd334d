package com.tormetor.android.stocks.features.all.common.repository.assetheaders

/**
 * Keys are header keys; true means the header is expanded.
 */
data class AssetHeaders(
    val isExpanded: Map<String, Boolean>,
) {
    /** A header without a stored value counts as expanded. */
    fun isHeaderExpanded(key: String): Boolean = isExpanded[key] ?: true
}
