package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.Composable
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen

/**
 * Both arguments default to null, so either search input may be left out.
 */
class SearchResultsScreen(val query: String? = null, val tagId: String? = null) : UniqueScreen() {
    @Composable
    override fun Content() {
        SearchResultsContent(this)
    }
}
