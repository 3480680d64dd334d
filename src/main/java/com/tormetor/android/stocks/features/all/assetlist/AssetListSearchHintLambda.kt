/*
 * Supplies the search bar placeholder hint, read from a string resource, as one shared composable
 * lambda object.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.ui.search.bar.SearchHint

object AssetListSearchHintLambda : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        SearchHint(stringResource(R.string.search_results_search_bar_placeholder))
    }
}
