/*
 * Enumerates asset type values: ALL plus EQTY, CRYPTO, ETF and ETC.
 */
package com.tormetor.android.stocks.contentful.data

enum class ContentfulAssetType {
    ALL,
    EQTY,
    CRYPTO,
    ETF,
    ETC
}
