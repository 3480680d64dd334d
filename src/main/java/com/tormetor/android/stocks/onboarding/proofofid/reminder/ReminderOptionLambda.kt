/*
 * Composable function object that draws a single option row through ReminderOption, passing the
 * option and its click callback.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import androidx.compose.runtime.Composable

internal class ReminderOptionLambda(
    private val option: ProofOfIdReminderOption,
    private val onClick: (ProofOfIdReminderOption) -> Unit
) : @Composable () -> Unit {

  @Composable
  override fun invoke() {
    com.tormetor.android.stocks.onboarding.proofofid.reminder.ReminderOption(option, onClick)
  }
}
