package com.tormetor.android.stocks.features.all.portfolio.holdings

// Order items carry no content type.
internal object OrdersNullContentType : (Any?) -> Nothing? {
    /**
     * Null means every order row shares one default content type.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
