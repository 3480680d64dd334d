/*
 * Composable function object that draws the reminder config from the view model and passes the
 * given selection callback along unchanged.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable

internal class ProofOfIdReminderConfigLambda(
    private val viewModel: ProofOdIdReminderViewModel,
    private val onOptionSelected: (ProofOfIdReminderOption) -> Unit
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
     ProofOfIdReminderConfig(viewModel, onOptionSelected)
  }
}
