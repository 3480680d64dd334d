package com.tormetor.android.stocks.features.all.portfolio.holdings

// Position items carry no content type.
internal object AddPositionsNullContentType : (Any?) -> Nothing? {
    /**
     * Returning null gives every item the same default content type in the lazy list.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
