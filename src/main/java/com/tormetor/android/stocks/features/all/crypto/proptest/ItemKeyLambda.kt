package com.tormetor.android.stocks.features.all.crypto.proptest

// Maps a list index to the key of the item at that index.
class ItemKeyLambda(
    private val key: (Any?) -> Any,
    private val items: List<Any?>,
) : (Int) -> Any {
    /**
     * Throws IndexOutOfBoundsException for an index outside items; key must also accept null
     * items.
     */
    override fun invoke(index: Int): Any = key(items[index])
}
