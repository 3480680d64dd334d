package com.tormetor.android.stocks.features.all.search.results

import cafe.adriel.voyager.navigator.Navigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.google.android.gms.internal.mlkit_vision_barcode.b6_2

/**
 * Holds the navigator and activity so invoke can pass both to b6_2.e.
 */
internal class SearchResultsScreenKtSearchResultsScreen8(
    private val navigator: Navigator,
    private val activity: StocksBaseActivity,
) : Function0<Unit> {
    override fun invoke() = b6_2.e(navigator, activity)
}
