/*
 * Fills the screen body with the logbook list and, while loading, a loading bar centered in the
 * same box. The loading flag and the items are read through derived states that are remembered per
 * state object, so a new state instance rebuilds both.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.tormetor.android.stocks.ui.loader.LoadingBar

internal class LogbookScreenBodyLambda(
    private val state: LogbookState,
    private val onLogbookEntryClick: (String) -> Unit,
    private val onLoadMore: () -> Unit,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        // derivedStateOf runs the lambda as its calculation, and readers are notified only when
        // the result changes.
        val currentLoading by remember(state) { derivedStateOf(LogbookScreenLoadingLambda(state)) }
        val currentItems by remember(state) { derivedStateOf(LogbookScreenItemsLambda(state)) }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The bar is emitted before the list, so the list draws on top of it inside the Box.
            if (currentLoading) {
                LoadingBar(modifier = Modifier.align(Alignment.Center))
            }

            LogbookItems(
                items = currentItems,
                onLogbookEntryClick = onLogbookEntryClick,
                onLoadMore = onLoadMore,
            )
        }
    }
}
