/*
 * Opens SearchResultsActivity with a two-digit number as the query name, for example "37". A new
 * value is chosen on each call.
 */
package com.tormetor.android.stocks.features.all.assetlist

import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity
import kotlin.random.Random

internal class AssetListScreenRandomSearch(private val activity: StocksBaseActivity) : () -> Unit {
    override fun invoke() {
        // Searches for a random number between 10 and 49
        activity.startActivity(
            SearchResultsActivity.getIntent(
                activity,
                queryName = "${Random.nextInt(10, 50)}",
            ),
        )
    }
}
