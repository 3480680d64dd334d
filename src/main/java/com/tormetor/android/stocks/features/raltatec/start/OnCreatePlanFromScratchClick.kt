/*
 * Click callback that delegates to the view model's create-from-scratch action.
 */
package com.tormetor.android.stocks.features.raltatec.start

class OnCreatePlanFromScratchClick(private val viewModel: SavingsPlanStartViewModel) : () -> Unit {

    override fun invoke() {
        viewModel.createPlanFromScratch()
    }
}
