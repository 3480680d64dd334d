/*
 * A function object that forwards each typed query string to the view model's setQuery.
 */
package com.tormetor.android.stocks.features.raltatec.search

private class SetQueryFunction(
    private val receiver: SavingsPlanSearchViewModel,
) : (String) -> Unit {
    override fun invoke(query: String) {
        receiver.setQuery(query)
    }
}
