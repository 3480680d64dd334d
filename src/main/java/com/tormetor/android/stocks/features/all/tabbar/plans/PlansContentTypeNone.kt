package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda

// Every item has no content type.
object PlansContentTypeNone : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
    /**
     * A null content type puts every row in one shared type, so a composed row may be reused for
     * any item.
     */
    override fun invoke(item: Any?): Nothing? {
        return null
    }
}
