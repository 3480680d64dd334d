package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextOverflow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.google.android.gms.internal.mlkit_common.q_2

@Composable
fun LogbookScreen(model: LogbookViewModel, onBackClick: () -> Unit, onDismissClick: () -> Unit) {
    LogbookScreen(
        state = model.state.collectAsState().value,
        onBackClick = onBackClick,
        onItemClick = { model.openOrder(orderId = it.id) },
        onRetryClick = { model.loadInitial() },
        onDismissClick = onDismissClick
    )
}

@Composable
fun LogbookScreen(
    state: LogbookState,
    onBackClick: () -> Unit,
    onItemClick: (LogbookItem) -> Unit,
    onRetryClick: () -> Unit,
    onDismissClick: () -> Unit
) {
    NavigationIconTopAppBar(
        title = { Text(text = "Logbook") },
        actionIcon = { BackIcon(onClick = onBackClick) },
        actions = {},
        content = {
            when {
                // Items are checked before loading, so a refresh with items already present keeps
                // the list on screen. The splash only shows when the map is empty.
                state.items.isNotEmpty() -> LogbookItems(
                    items = state.items,
                    onItemClick = onItemClick,
                    onLoadMore = onRetryClick
                )
                state.loading -> LoadingSplash()
                else -> NoContentSplash(onRetryClick = onRetryClick)
            }
        }
    )
}

@Composable
fun LogbookItems(
    items: Map<String, LogbookItem>,
    onItemClick: (LogbookItem) -> Unit,
    onLoadMore: () -> Unit,
) {
    val listState = rememberLazyListState()
    // The index is recomputed only when a new items map instance arrives, since the map itself is
    // not observable state.
    val scrollAtIndex by remember(items) { derivedStateOf { items.scrollAtIndex() } }
    // Reading the scroll position through derivedStateOf recomposes only when the derived index
    // changes, not on every scroll pixel.
    val visibleItemIndex by remember { derivedStateOf { listState.visibleItemIndex() } }
    // Requests the next page once the list has been scrolled to the trigger position.
    if (visibleItemIndex == scrollAtIndex) LaunchedEffect(scrollAtIndex) { onLoadMore() }
    LazyColumn(
        modifier = Modifier.testTag("Logbook"),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingLarge)
    ) {
        // Rows follow the map's iteration order. Keys are not passed, so rows are identified by
        // position.
        items(items = items.values.toList()) { item ->
            LogbookItem(item = item, onClick = { onItemClick(item) })
        }
    }
}

@Composable
fun LogbookItem(item: LogbookItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The weighted name takes the remaining width after the value text, and it is
            // ellipsized after two lines.
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, true),
                text = item.name.resolve(),
                style = q_2.q(20),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = Dimens.spacingSmall),
                text = item.value.resolve(),
                style = q_2.q(18),
                color = MaterialTheme.colors.g()
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, true),
                text = item.description.resolve(),
                style = q_2.q(14),
            )
            // When extra is null, the description keeps the whole row width.
            item.extra?.let {  extra ->
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Dimens.spacingSmall),
                    text = extra.resolve(),
                    style = q_2.q(14),
                )
            }
        }
    }
}
