/*
 * Reports CANCEL under the alert request key when the dialog is cancelled, then dismisses the
 * owning fragment even after its state is saved.
 */
package com.tormetor.android.stocks.common.app.alert

import android.content.DialogInterface

class AlertDialogCancelListener(val fragment: AlertDialogFragment) : DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        setDialogResult(fragment, "ALERT_DIALOG_REQUEST", AlertResult.CANCEL)
        fragment.dismissAllowingStateLoss()
    }
}
