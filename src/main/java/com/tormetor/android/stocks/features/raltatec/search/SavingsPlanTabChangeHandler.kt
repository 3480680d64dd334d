/*
 * Stores the new tab index on the view model first, so the index is already set when
 * onSelectedTabChanged runs.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal class SavingsPlanTabChangeHandler(private val viewModel: SavingsPlanSearchViewModel) : (Int) -> Unit {
    override fun invoke(newIndex: Int) {
        viewModel.selectedTabIndex = newIndex
        viewModel.onSelectedTabChanged()
    }
}
