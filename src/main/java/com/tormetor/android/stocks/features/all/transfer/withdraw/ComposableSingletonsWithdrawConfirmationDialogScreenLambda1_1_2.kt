/*
 * Empty earn-interest click handler for the sample confirmation dialog.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

internal object ComposableSingletonsWithdrawConfirmationDialogScreenLambda1_1_2 : () -> Unit {
  override fun invoke() {
  }
}
