/*
 * Preview entry that draws the sample withdraw dialog inside AppTheme, so themed colors and type
 * apply.
 */
package com.tormetor.android.stocks.features.all.transfer.withdraw

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.AppTheme

@Composable
fun WithdrawConfirmationDialogScreenPreview() {
  AppTheme {
    ComposableSingletonsWithdrawConfirmationDialogScreenLambda1_1.invoke()
  }
}
