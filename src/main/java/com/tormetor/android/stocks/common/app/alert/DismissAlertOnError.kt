/*
 * Error callback that dismisses the dialog with state loss allowed; the error itself is ignored.
 */
package com.tormetor.android.stocks.common.app.alert

internal class DismissAlertOnError(
    private val dialog: AlertDialogFragment
) : (Throwable) -> Unit {

  override fun invoke(error: Throwable) {
    dialog.dismissAllowingStateLoss()
  }
}
