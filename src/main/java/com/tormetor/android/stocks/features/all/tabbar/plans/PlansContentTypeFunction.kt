package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda
import identity.Identifiable

// Maps a list index to the content type of the item at that index.
class PlansContentTypeFunction(
    private val contentType: (Any) -> Any?,
    private val items: List<Identifiable>
) : Lambda<Any?>(1), Function1<Int, Any?> {
    /**
     * index must lie within items. It is the same list used for keys, so both functions see one
     * item per index.
     */
    override fun invoke(index: Int): Any? {
        return contentType.invoke(items.get(index))
    }
}
