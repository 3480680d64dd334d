package com.tormetor.android.stocks.crm

import com.leanplum.Leanplum
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType

/** CRM events that the app tracks, under their event names. */
enum class LeanplumManagerType(val eventName: String) {
    DELAYED_TIN_CLICKED("delayed_tin_clicked"),
}

/** Tracks [type] with the CRM, where campaigns can react to it. */
@Suppress("UnusedReceiverParameter")
fun CrmEventListener.trackGeneral(type: LeanplumManagerType) = Leanplum.track(type.eventName)

/** Tracks the order type picked in the order type selector, with the type as the event's info. */
@Suppress("UnusedReceiverParameter")
fun CrmEventListener.logOrderTypeClicked(type: OrderDisplayType) = Leanplum.track("order_type_clicked", type.name)
