/*
 * Builds the search results screen in Compose. The stateful `SearchResultsScreen` gets its view
 * model and navigator, starts collecting one-off events, and hands a `State<SearchResultsState>`
 * plus callbacks to the stateless overload. The stateless overload draws a search bar and, below
 * it, either suggestion tags or the results list, depending on whether the state holds any
 * suggestions. A loading bar is drawn over both while the state reports loading. Every tag click
 * from either view hides the soft keyboard before it reaches the view model, and `TestTag` labels
 * the lists and follow buttons for UI tests.
 */
@file:OptIn(ExperimentalLayoutApi::class, ExperimentalComposeUiApi::class)

package com.tormetor.android.stocks.features.all.search.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import search2.SelectableTag
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.ui.button.followButton
import com.tormetor.android.stocks.ui.button.primaryButtonBordered
import com.tormetor.android.stocks.ui.chip.TagWidget
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.search.bar.SearchBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
fun Tags(
    list: List<SelectableTag>,
    onTagClick: (Tag) -> Unit,
    modifier: Modifier = Modifier
) {
    // The scroll position is kept across recompositions, so it has to be reset explicitly when the
    // content changes.
    val lazyListState = rememberLazyListState()
    // `LaunchedEffect` compares keys with `equals`, so a new list that is structurally equal to
    // the old one does not restart the effect or move the row back to the start.
    LaunchedEffect(key1 = list) {
        lazyListState.scrollToItem(0)
    }
    LazyRow(
        modifier = modifier.testTag(TestTag.TAGS),
        state = lazyListState,
        contentPadding =
            PaddingValues(Dimens.spacingLarge, Dimens.spacingMedium)
    ) {
        // The lambda unwraps the clicked item's `tag` before forwarding it. The builder that
        // `TagsLazyRowContent` returns is then applied to this `LazyRow`'s scope to emit the
        // items.
        TagsLazyRowContent(list) { onTagClick(it.tag) }(this)
    }
}

@Composable
fun SuggestionTags(
    list: List<Tag>,
    onTagClick: (Tag) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier =
            modifier
                .padding(horizontal = Dimens.spacingLarge)
    ) {
        Text(
            text = stringResource(id = R.string.search_results_header_suggested_tags),
            modifier =
                Modifier
                    .padding(vertical = Dimens.spacingSmall),
            style = boldTextStyle(20)
        )
        FlowRow(
            modifier =
                Modifier.testTag(TestTag.SUGGESTIONS)
        ) {
            // The tag with id `"price_query"` shows a localized label instead of its own name.
            // Every label is upper-cased, so a tag named "tech" shows as "TECH".
            list.forEach { tag ->
                TagWidget(
                    text =
                        when (tag.id) {
                            "price_query" ->
                                stringResource(
                                    R.string.search_results_suggested_tags_price_search
                                )
                            else -> tag.name
                        }.uppercase(),
                    toggleable = false,
                    onClick = { onTagClick(tag) },
                    modifier =
                        Modifier
                            .padding(
                                top = Dimens.spacingXSmall,
                                end = Dimens.spacingXSmall
                            )
                )
            }
        }
    }
}

@Composable
fun Header(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier =
            modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        style = boldTextStyle(20)
    )
}

@Composable
fun Product(
    asset: SearchAsset,
    onProductClick: (SearchAsset) -> Unit,
    onFollowClick: (SearchAsset) -> Unit,
    modifier: Modifier = Modifier
) {
    // `padding` comes before `clickable`, so the padded margin is outside the clickable area. The
    // follow button at the end of the row takes its own clicks.
    Row(
        modifier =
            modifier
                .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium)
                .clickable { onProductClick(asset) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(asset.name, style = regularTextStyle(20))
            // The secondary line is drawn only when `label` is non-null, so rows without a label
            // are one line shorter.
            asset.label?.let { label ->
                Text(
                    text = label.resolve(),
                    modifier = Modifier.padding(top = Dimens.spacingTiny),
                    color = MaterialTheme.colors.getSecondaryTextColor(),
                    style = regularTextStyle(14)
                )
            }
        }
        // Adding the asset name makes each button's test tag unique in the list. An asset named
        // "Gold" gives "follow-Gold".
        followButton(
            status = asset.status,
            onSetFollowingClick = { onFollowClick(asset) },
            modifier = Modifier.testTag("${TestTag.FOLLOW_BUTTON}-${asset.name}")
        )
    }
}

@Composable
fun SearchItems(
    items: List<SearchResultItem>,
    onProductClick: (SearchAsset) -> Unit,
    onFollowClick: (SearchAsset) -> Unit,
    onTagClick: (Tag) -> Unit,
    onRequestProduct: () -> Unit,
    modifier: Modifier = Modifier
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Hides the keyboard while the list is scrolled
    val scrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * This runs before each scroll delta, from a drag or a fling. Returning `Offset.Zero`
             * consumes none of the delta, so the list still scrolls the full amount.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                keyboardController?.hide()
                return Offset.Zero
            }
        }
    }
    LazyColumn(
        modifier = modifier.nestedScroll(scrollConnection).testTag(TestTag.ITEMS),
        contentPadding = PaddingValues(vertical = Dimens.spacingMedium)
    ) {
        // The tag header, then each section's title and rows, or the no-match message with the
        // request-product button.
        SearchItemsListContent(items, onRequestProduct, onProductClick, onFollowClick, onTagClick)(this)
    }
}

@Composable
fun Empty(onRequestProduct: () -> Unit, modifier: Modifier = Modifier) {
    // The layout is a top gap, a centered no-match message, then a bordered button that calls
    // `onRequestProduct`.
    Column(
        modifier =
            modifier
                .padding(horizontal = Dimens.spacingLarge),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(Modifier.height(Dimens.spacingXxLarge))
        Text(
            stringResource(R.string.search_results_no_matches),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16)
        )
        Spacer(Modifier.height(Dimens.spacingRegular))
        primaryButtonBordered(
            text = stringResource(R.string.search_results_request_product),
            onClick = onRequestProduct
        )
    }
}

/**
 * Both the view model and the navigator default to values taken from the current Voyager screen
 * and composition, so callers normally pass only `screen`.
 */
@Composable
fun SearchResultsScreen(
    screen: Screen,
    viewModel: SearchResultsViewModel = screen.getViewModel(),
    navigator: Navigator = LocalNavigator.currentOrThrow,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The context must be a `StocksBaseActivity`, otherwise the cast throws. The activity is
    // needed both for event handling and for finishing the screen.
    val activity = LocalContext.current as StocksBaseActivity
    // The effect is cancelled when this composable leaves the composition, which stops the event
    // collection with it.
    LaunchedEffect(viewModel) {
        // The effect is keyed on viewModel, so recomposition alone does not start a second
        // collector.
        collectSearchResultsEvents(lifecycleOwner, viewModel, navigator, activity)
    }
    // The `State` object itself is passed down, not its value. This lets the stateless overload
    // read individual fields through `derivedStateOf`.
    val uiState = viewModel.state.collectAsState()
    SearchResultsScreen(
        state = uiState,
        onQueryChange = viewModel::onQueryChange,
        onSearch = { viewModel.search() },
        onTagClick = { viewModel.onTagClick(it) },
        onProductClick = { asset -> viewModel.onProductClick(asset) },
        onFollowClick = { asset -> viewModel.onFollowClick(asset) },
        onRequestProduct = { viewModel.onRequestProduct() },
        onBack = {
            if (!navigator.pop()) {
                activity.finish()
            }
        }
    )
}

/**
 * This overload is stateless: every input comes through `state` and the callbacks. That lets it be
 * rendered with a fixed state, for example in tests.
 */
@Composable
fun SearchResultsScreen(
    state: State<SearchResultsState>,
    onQueryChange: (String) -> Unit,
    onSearch: () -> Unit,
    onTagClick: (Tag) -> Unit,
    onProductClick: (SearchAsset) -> Unit,
    onFollowClick: (SearchAsset) -> Unit,
    onRequestProduct: () -> Unit,
    onBack: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            val keyboardController = LocalSoftwareKeyboardController.current
            // Each `derivedStateOf` reads only one field, so a state emission that changes, say,
            // only `loading` does not recompose the parts that read `query`, `suggestions` or
            // `items`.
            val query by remember { derivedStateOf { state.value.query } }
            val suggestions by remember { derivedStateOf { state.value.suggestions } }
            val searchItems by remember { derivedStateOf { state.value.items } }
            // The same wrapper is passed to both the suggestions and the results list, so any tag
            // click dismisses the keyboard first.
            val tagClick: (Tag) -> Unit = { tag ->
                keyboardController?.hide()
                onTagClick(tag)
            }
            // A null query is shown as an empty field. The clear action sends an empty string
            // through the same `onQueryChange` path that typing uses.
            SearchBar(
                query.orEmpty(),
                onQueryChange,
                { onQueryChange("") },
                { Text(stringResource(R.string.search_results_toolbar_hint)) },
                Modifier
                    .padding(horizontal = Dimens.spacingLarge)
                    .padding(top = Dimens.spacingXLarge),
                true
            ) {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }
            // Suggestions take precedence. The results list, including its no-match message,
            // appears only when the suggestion list is empty.
            if (suggestions.isNotEmpty()) {
                SuggestionTags(suggestions, tagClick)
            } else {
                SearchItems(
                    items = searchItems,
                    onProductClick = onProductClick,
                    onFollowClick = onFollowClick,
                    onTagClick = tagClick,
                    onRequestProduct = onRequestProduct
                )
            }
        }
        // This read sits in the `Box` after the `Column`, so the loading bar is drawn on top of
        // the search bar and list, centered in the full screen.
        val loading by remember { derivedStateOf { state.value.loading } }
        if (loading) {
            LoadingBar(modifier = Modifier.align(Alignment.Center))
        }
    }
}

/**
 * These are test-tag strings for the tag row, the suggestion flow, the results list and the
 * follow-button prefix. They are private, so tests must use the literal values.
 */
private object TestTag {
    const val ITEMS = "items-list"
    const val TAGS = "tags-list"
    const val SUGGESTIONS = "suggestion-tags"
    const val FOLLOW_BUTTON = "follow"
}
