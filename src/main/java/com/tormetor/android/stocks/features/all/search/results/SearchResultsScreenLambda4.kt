/*
 * Sample composable whose state holds a tag row and one asset section but no tags.
 */
package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.ui.button.FollowStatus
import search2.SelectableTag

internal object SearchResultsScreenLambda4 {
    @Composable
    operator fun invoke() {
        // Sample state with a tag section and one asset section
        val state = remember {
            // Only the first tag starts selected. The asset has null label and country and the
            // status FOLLOWING.
            mutableStateOf(
                SearchResultsState(
                    false, "", listOf(
                        SearchSectionsItem(listOf(SelectableTag(Tag("1", "", "Tag 1"), true),
                            SelectableTag(Tag("2", "", "Tag 2"), false))),
                        SearchSection(BoxedString.Plain("Header"), listOf(SearchAsset("U00507V1098", "Activision Blizzard", null, FollowStatus.FOLLOWING, null)))
                    ),
                    emptyList()
                )
            )
        }
        // The callbacks are no-ops.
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
