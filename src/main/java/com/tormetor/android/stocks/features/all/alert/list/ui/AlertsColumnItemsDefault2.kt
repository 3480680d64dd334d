package com.tormetor.android.stocks.features.all.alert.list.ui

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
class AlertsColumnItemsDefault2(
    private val key: (item: Any?) -> Any?,
    val items: List<Any?>
): Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * Maps a position to the key of its item. The index must lie within items, or the list access
     * throws.
     */
    override fun invoke(index: Int): Any? = key(items[index])
}
