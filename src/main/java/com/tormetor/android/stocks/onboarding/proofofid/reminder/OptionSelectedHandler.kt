/*
 * Adapts the view model to an option callback: each selected option goes to optionSelected
 * together with the Context held from construction.
 */
package com.tormetor.android.stocks.onboarding.proofofid.reminder

import android.content.Context

internal class OptionSelectedHandler(private val viewModel: ProofOdIdReminderViewModel, private val context : Context) :
    (ProofOfIdReminderOption) -> Unit {
    override fun invoke(option: ProofOfIdReminderOption) {
      viewModel.optionSelected(option, context)
    }
}
