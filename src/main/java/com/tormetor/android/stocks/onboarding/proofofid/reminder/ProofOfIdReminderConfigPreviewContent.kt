/*
 * Renders the reminder option list in the default theme with every enum option and a selection
 * callback that does nothing.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class ProofOfIdReminderConfigPreviewContent : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    BuxTheme {
        ProofOfIdReminderConfig(onOptionSelected = {}, options = ProofOfIdReminderOption.entries)
    }
  }
}
