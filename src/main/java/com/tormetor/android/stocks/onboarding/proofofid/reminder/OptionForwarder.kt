/*
 * Wraps an option callback in a named function object that hands each option to it unchanged.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

internal class OptionForwarder(private val onOptionSelected: (ProofOfIdReminderOption) -> Unit) :
    (ProofOfIdReminderOption) -> Unit {
  override fun invoke(option: ProofOfIdReminderOption) {
    onOptionSelected(option)
  }
}
