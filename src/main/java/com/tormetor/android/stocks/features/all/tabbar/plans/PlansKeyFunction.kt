package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda
import identity.Identifiable

// Maps a list index to the key of the item at that index.
class PlansKeyFunction(
    private val key: (Identifiable) -> Any,
    private val items: List<Identifiable>
) : Lambda<Any>(1), Function1<Int, Any> {
    /**
     * index must lie within items. Otherwise List.get throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any {
        return key.invoke(this.items.get(index))
    }
}
