package com.tormetor.android.stocks.features.all.portfolio.overview

/**
 * Default no-op implementation of contentType function.
 */
internal object AccountDetailsListDefaultContentType : (Any?) -> Nothing? {
    /**
     * Returns null for every item, so all rows share one content type.
     */
    override fun invoke(p1: Any?): Nothing? = null
}
