/*
 * Sample composable that renders SearchResultsContent with state holding three tags and no
 * sections.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.model.search.Tag

internal object SearchResultsScreenLambda3 {
    @Composable
    operator fun invoke() {
        // Sample state holding only tags, no result sections
        val state = remember {
            // The tag "price_query" carries "35" as its label.
            mutableStateOf(
                SearchResultsState(
                    false, null, emptyList(),
                    listOf(
                        Tag("1", "", "Tag 1"),
                        Tag("2", "", "Tag 2"),
                        Tag("price_query", "", "35"))
                )
            )
        }
        // All seven callbacks are empty, so taps and edits change nothing.
        SearchResultsContent(state,
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
