/*
 * Two asset kinds, security and crypto, with no extra data.
 */
package com.tormetor.android.stocks.common.domain.model.security

enum class AssetType {
    SECURITY,
    CRYPTO,
}
