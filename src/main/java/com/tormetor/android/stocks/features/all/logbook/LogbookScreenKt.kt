/*
 * Renders the logbook screen in Jetpack Compose. The view-model overload collects the model's
 * state flow and turns the model into remembered callbacks, then hands everything to a stateless
 * overload. That overload builds a top app bar with a back button, an export action and a body
 * built from the state and callbacks. LogbookItems shows the grouped entries in a lazy column and
 * asks for more data once the user scrolls to the last row, and LogbookItem draws one entry as two
 * text rows.
 */
package com.tormetor.android.stocks.features.all.logbook

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar

@Composable
internal fun LogbookScreen(model: LogbookViewModel, onBackClick: () -> Unit, onExportClick: () -> Unit) {
    // collectAsState recomposes this function whenever the flow emits a new LogbookState.
    val state by model.state.collectAsState()
    // remember(model) keeps the same callback objects across recompositions and rebuilds them only
    // when a different model is passed, so the arguments to the stateless overload stay equal
    // between frames.
    LogbookScreen(
        state = state,
        onBackClick = onBackClick,
        onLogbookEntryClick = remember(model) { LogbookScreenEntryClickRef(model) },
        onLoadMore = remember(model) { LogbookScreenLoadDataRef(model) },
        onExportClick = onExportClick,
    )
}

/**
 * Stateless overload that takes the state and every callback as parameters and holds no reference
 * to a view-model.
 */
@Composable
fun LogbookScreen(
    state: LogbookState,
    onBackClick: () -> Unit,
    onLogbookEntryClick: (String) -> Unit,
    onLoadMore: () -> Unit,
    onExportClick: () -> Unit,
) {
    // bodyContent forwards the argument that NavigationIconTopAppBar supplies straight into the
    // body lambda along with the state and callbacks.
    NavigationIconTopAppBar(
        title = LogbookScreenLambda1,
        navigationIcon = { LogbookScreenBackButtonLambda(onBackClick).invoke() },
        actions = {
            IconButton(onClick = onExportClick, modifier = Modifier.testTag("LOGBOOK_EXPORT")) {
                // A null contentDescription gives the icon no spoken label of its own, and the
                // LOGBOOK_EXPORT tag on the button lets UI tests find it.
                Icon(painter = painterResource(R.drawable.ic_download), contentDescription = null)
            }
        },
        bodyContent = { LogbookScreenBodyLambda(state, onLogbookEntryClick, onLoadMore).invoke(it) },
    )
}

@Composable
fun LogbookItems(
    items: Map<String, List<LogbookItem>>,
    onLogbookEntryClick: (String) -> Unit,
    onLoadMore: () -> Unit,
) {
    // The load-more effect is keyed on items, so it runs once for each distinct map while the list
    // sits at its end, and runs again if a new page arrives while the last row is still visible.
    val listState = rememberLazyListState()
    // Reading the scroll position through derivedStateOf recomposes only when the list reaches
    // its last row, not on every scroll pixel.
    val atEnd by remember(listState) { derivedStateOf { listState.isAtLastItem() } }
    // Requests the next page once the list has been scrolled to its end.
    if (atEnd && items.isNotEmpty()) LaunchedEffect(items, block = LogbookItemsLoadMore(onLoadMore))
    // The section content is built from the grouped map and entry-click callback, and the Logbook
    // tag identifies the list in UI tests.
    LazyColumn(
        modifier = Modifier.testTag("Logbook"),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
        content = LogbookItemsSectionsLambda(items, onLogbookEntryClick),
    )
}

/**
 * Returns false when nothing is laid out, such as for an empty list; with 10 rows in total it is
 * true once the last visible index is 9.
 */
private fun LazyListState.isAtLastItem(): Boolean {
    val last = layoutInfo.visibleItemsInfo.lastOrNull() ?: return false
    return last.index == layoutInfo.totalItemsCount - 1
}

@Composable
fun LogbookItem(item: LogbookItem, onClick: () -> Unit, modifier: Modifier = Modifier) {
    // The context is passed to unbox to turn each field of the item into display text.
    val context = LocalContext.current
    Column(
        modifier = modifier.clickable(onClick = onClick),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight with fill true gives the title whatever width the value leaves, so a long
            // title wraps to two lines and ellipsizes instead of pushing the value off the row.
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, true),
                text = context.unbox(item.title),
                style = regularTextStyle(20),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
            )
            Text(
                modifier = Modifier
                    .alignByBaseline()
                    .padding(start = Dimens.spacingSmall),
                text = context.unbox(item.value),
                style = regularTextStyle(18),
            )
        }
        Row(
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The label has no maxLines, so it may wrap onto as many lines as it needs.
            Text(
                modifier = Modifier.alignByBaseline().weight(1f, true),
                text = context.unbox(item.label),
                style = regularTextStyle(14),
            )
            // When status is null, the label keeps the whole row width.
            item.status?.let { status ->
                Text(
                    modifier = Modifier
                        .alignByBaseline()
                        .padding(start = Dimens.spacingSmall),
                    text = context.unbox(status),
                    style = regularTextStyle(14),
                )
            }
        }
    }
}
