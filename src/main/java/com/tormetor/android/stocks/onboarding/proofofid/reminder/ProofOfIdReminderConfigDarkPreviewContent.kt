/*
 * Renders the reminder option list inside the dark theme with every enum option and a selection
 * callback that does nothing, for previewing.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.ui.theme.BuxTheme

internal class ProofOfIdReminderConfigDarkPreviewContent : @Composable () -> Unit {
  @Composable
  override fun invoke() {
     BuxTheme(darkTheme = true) {
       ProofOfIdReminderConfig(onOptionSelected = {}, options = ProofOfIdReminderOption.entries)
     }
  }
}
