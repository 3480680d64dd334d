/*
 * A click handler that asks the view model to submit the answer. It holds no state of its own
 * apart from that view model.
 */
package com.tormetor.android.stocks.onboarding.ui.personalDetails.residence

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

data class SubmitAnswerAction(
    private val viewModel: CountryOfResidenceViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.submitAnswer()
    }
}
