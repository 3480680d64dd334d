/*
 * Composable function object that draws the reminder option list from a supplied list and
 * callback, with no view model involved.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable

internal class ProofOfIdReminderContentLambda(
    private val onOptionSelected: (ProofOfIdReminderOption) -> Unit,
    private val options: List<ProofOfIdReminderOption>
) : @Composable () -> Unit {
  @Composable
  override fun invoke() {
    ProofOfIdReminderConfig(onOptionSelected = onOptionSelected, options = options)
  }
}
