package com.tormetor.android.stocks.crm

import com.leanplum.Leanplum

/** CRM events that the app tracks, under their event names. */
enum class LeanplumManagerType(val eventName: String) {
    DELAYED_TIN_CLICKED("delayed_tin_clicked"),
}

/** Tracks [type] with the CRM, where campaigns can react to it. */
@Suppress("UnusedReceiverParameter")
fun CrmEventListener.trackGeneral(type: LeanplumManagerType) = Leanplum.track(type.eventName)
