/*
 * Wraps the alert chosen for editing as an AlertListCallbacks value, printed as
 * EditAlert(alert=...).
 */
package com.tormetor.android.stocks.features.all.alert.list

import com.tormetor.android.stocks.common.domain.model.alert.Alert

data class EditAlertAction(val alert: Alert): AlertListCallbacks {
    override fun toString(): String {
        return "EditAlert(" +
                "alert=$alert" +
                ")"
    }
}
