/*
 * Captures the dialog arguments and both click handlers and passes them unchanged to
 * WithdrawConfirmationDialogScreen each time invoke runs, so later recompositions draw the screen
 * with the same inputs.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.compose.runtime.Composable

// Recomposes the dialog screen with the captured arguments.
internal class WithdrawConfirmationDialogScreenKtWithdrawConfirmationDialogScreen2(
  private val args: WithdrawConfirmationArgsInterest,
  private val onWithdrawClick: () -> Unit,
  private val onEarnInterestClick: () -> Unit
) {
  @Composable
  fun invoke() {
    WithdrawConfirmationDialogScreen(
      args = args,
      onWithdrawClick = onWithdrawClick,
      onEarnInterestClick = onEarnInterestClick
    )
  }
}
