/*
 * Binds one option to a callback, giving a no-argument click handler that reports that option.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

internal class ReminderOptionClick(
    private val onClick: (ProofOfIdReminderOption) -> Unit,
    private val option: ProofOfIdReminderOption
) : () -> Unit {
  override fun invoke() {
     onClick(option)
  }
}
