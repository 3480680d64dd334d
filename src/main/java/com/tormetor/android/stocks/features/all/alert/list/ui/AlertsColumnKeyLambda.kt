package com.tormetor.android.stocks.features.all.alert.list.ui

import com.tormetor.android.stocks.common.domain.model.alert.Alert

import kotlin.jvm.internal.Lambda

/**
 * Lambda implementation of the function parameter for Compose framework
 */
internal object AlertsColumnKeyLambda : Lambda<Any>(1), Function1<Alert, Any> {
    /**
     * Maps each alert to its id, like AlertsColumnIdLambda. Ids must stay unique wherever this
     * serves as a key.
     */
    override fun invoke(item: Alert): Any = item.id
}
