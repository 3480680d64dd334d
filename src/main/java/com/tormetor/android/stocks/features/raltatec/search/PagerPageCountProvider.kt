/*
 * Reads state afresh on each call and returns how many pages it holds.
 */
package com.tormetor.android.stocks.features.raltatec.search

internal class PagerPageCountProvider(private val state: () -> SavingsPlanSearchState) : () -> Int {
    override fun invoke(): Int = state().pages.size
}
