package com.tormetor.android.stocks.features.all.alert.list.ui

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
object AlertsColumnItemsDefault1 : Lambda<Any?>(1), Function1<Any, Any?> {
    /**
     * Yields null for every item, so all items map to the same value.
     */
    override fun invoke(item: Any): Nothing? = null
}
