/*
 * Reports the fixed result it was built with under the alert request key whenever a dialog button
 * is pressed, whichever button it is.
 */
package com.tormetor.android.stocks.common.app.alert

import android.content.DialogInterface

class AlertDialogClickListener(
    private val fragment: AlertDialogFragment,
    private val result: AlertResult
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        setDialogResult(fragment, "ALERT_DIALOG_REQUEST", result)
    }
}
