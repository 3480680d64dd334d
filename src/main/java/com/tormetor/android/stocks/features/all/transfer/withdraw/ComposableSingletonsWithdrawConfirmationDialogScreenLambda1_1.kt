/*
 * Renders the withdraw confirmation dialog with fixed sample texts about interest and two click
 * handlers that do nothing. The preview calls invoke inside the app theme, so this shows the
 * dialog's layout without any view model or navigation. Changing these strings changes only the
 * sample, not real dialog content.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.common.domain.BoxedString

internal object ComposableSingletonsWithdrawConfirmationDialogScreenLambda1_1 {

  /**
   * Sample content of the withdraw confirmation dialog with no-op click handlers.
   */
  @Composable
  fun invoke() {
    // The handlers are singleton objects rather than lambdas written here, so each call passes the
    // same instances.
    WithdrawConfirmationDialogScreen(
        args = WithdrawConfirmationArgsInterest(
            title = BoxedString.Plain("Nimbus pays 2.30% on cash in your account."),
            message = BoxedString.Plain("By withdrawing €1,000 you will lose up to €23 in interest compensation over the next 12 months.\n\nAre you sure you want to withdraw?"),
            withdraw = BoxedString.Plain("Yes, withdraw this amount"),
            earnInterest = BoxedString.Plain("No, earn 2.30% instead")
        ),
        onWithdrawClick = ComposableSingletonsWithdrawConfirmationDialogScreenLambda1_1_1,
        onEarnInterestClick = ComposableSingletonsWithdrawConfirmationDialogScreenLambda1_1_2
    )
  }
}
