package com.tormetor.android.stocks.features.all.tabbar.plans

import kotlin.jvm.internal.Lambda
import identity.Identifiable

// Uses the item's id as its list key.
internal object PlansKeySelector : Lambda<Any>(1), Function1<Identifiable, Any> {
    /**
     * Ids become lazy-list keys, so they must be unique across the list. The lazy list rejects
     * duplicate keys.
     */
    override fun invoke(it: Identifiable): Any {
        return it.id
    }
}
