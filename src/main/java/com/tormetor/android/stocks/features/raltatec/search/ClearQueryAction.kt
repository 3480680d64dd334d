/*
 * Clears the search query on the view model, then refreshes the selected tab: plan tabs reapply
 * results for their plan type, and security tabs cancel any running query job before searching
 * again.
 */
package com.tormetor.android.stocks.features.raltatec.search

private class ClearQueryAction(
    private val receiver: SavingsPlanSearchViewModel,
) : () -> Unit {
    override fun invoke() {
        receiver.uiState.value = receiver.uiState.value.copy(query = null)
        when (val selectedTab = receiver.state.value.pages[receiver.selectedTabIndex]) {
            is SearchPage.PlanSearchResult ->
                selectedTab.planType?.let {
                    receiver.applyResults(it)
                }

            is SearchPage.SecuritySearchResult -> {
                receiver.queryJob?.cancel()
                receiver.search()
            }

            else -> Unit
        }
    }
}
