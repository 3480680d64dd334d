package com.tormetor.android.stocks.features.all.search.results

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.navigation.voyager.popOrFinish

/**
 * Holds the navigator and activity so invoke can pass both to popOrFinish.
 */
internal class SearchResultsScreenKtSearchResultsScreen8(
    private val navigator: Navigator,
    private val activity: StocksBaseActivity,
) : Function0<Unit> {
    override fun invoke() = navigator.popOrFinish(activity)
}
