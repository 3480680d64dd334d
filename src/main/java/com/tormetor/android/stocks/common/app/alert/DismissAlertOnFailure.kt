/*
 * Failure callback taking a nullable throwable; it dismisses the dialog whatever is passed.
 */
package com.tormetor.android.stocks.common.app.alert

internal class DismissAlertOnFailure(
    private val dialog: AlertDialogFragment
) : (Throwable?) -> Unit {

  override fun invoke(failure: Throwable?) {
    dialog.dismissAllowingStateLoss()
  }
}
