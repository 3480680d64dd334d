/*
 * Writes the chosen day under "execution_day" in the saved state, so it survives process
 * recreation.
 */
package com.tormetor.android.stocks.features.raltatec.setup


internal class SelectDateAction(private val receiver: SavingsPlanSetupViewModel) :
    Function1<Int, Unit> {

    override fun invoke(p1: Int) {
        val viewModel = receiver as SavingsPlanSetupViewModel
        viewModel.savedStateHandle["execution_day"] = p1
    }
}
