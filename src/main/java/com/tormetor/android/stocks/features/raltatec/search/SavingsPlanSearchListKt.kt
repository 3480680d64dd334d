/*
 * Builds the Compose UI for picking savings-plan products: a screen with a back button, a search
 * bar, a tabbed pager of product lists and a confirm button. SavingsPlanSearchScreen and
 * SavingsPlanSearchList both collect the view model's state. The list turns state.pages into
 * SavingsPlanSearchTab values, which feed both the tab titles and the pager pages through one
 * shared PagerState. Each page lays out its entries in a LazyColumn, choosing a composable by
 * entry type. User actions go back to the view model as callbacks: query edits, page changes, tag
 * and product clicks, checkbox toggles and the final confirmation.
 */
package com.tormetor.android.stocks.features.raltatec.search

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.search.bar.SearchBar
import androidx.compose.material.ScrollableTabRow
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.getDisabledColor
import com.tormetor.android.stocks.ui.theme.getSecondaryTextColor
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import search2.SelectableTag
import kotlinx.coroutines.launch

/**
 * Scroll target used to reset a tag row to its first tag whenever its tags change.
 */
const val ZeroIndex: Int = 0

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun SavingsPlanProduct(
    product: Product,
    enabled: Boolean,
    onProductClick: (Product) -> Unit,
    onCheckedChange: (Product) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A disabled row is drawn at half opacity and its click is switched off, so a disabled product
    // cannot be opened from the row or from the checkbox.
    Row(
        modifier = modifier
            .alpha(if (enabled) 1f else 0.5f)
            .clickable(enabled = enabled) { onProductClick(product) }
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLarge)
            .padding(top = Dimens.spacingMedium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Drops the minimum touch target so the control lines up with the title
        CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
            Checkbox(
                checked = product.selected,
                onCheckedChange = { onCheckedChange(product) },
                enabled = enabled,
            )
        }
        // Fixed gap between checkbox and name; the name's weight of 1f then gives it all remaining
        // width, so long names wrap instead of pushing the row wider.
        Spacer(modifier = Modifier.width(Dimens.spacingSmall))
        Text(
            text = product.item.name,
            modifier = Modifier.weight(1f),
            style = boldTextStyle(20, 0, 0L, 6),
        )
    }
}

@Composable
internal fun SavingsPlanSearchHeader(
    text: BoxedString,
    enabled: Boolean,
    modifier: Modifier = Modifier,
) {
    // The context is read here because BoxedString needs it to resolve its text.
    val context = LocalContext.current
    // Disabled headers fade their text colour to half alpha rather than fading the whole Box.
    val alpha = if (enabled) 1f else 0.5f
    Box(
        modifier = modifier.padding(vertical = Dimens.spacingXSmall),
    ) {
        Text(
            text = text.unbox(context = context),
            color = MaterialTheme.colors.onSurface.copy(alpha = alpha),
            style = boldTextStyle(20, 0, 0L, 6),
        )
    }
}

@Composable
fun SavingsPlanSearchList(
    viewModel: SavingsPlanSearchViewModel,
    onUrlClick: (url: String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Collecting the view model state here recomposes the list on every state emission.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current
    SavingsPlanSearchPagerList(
        tabs = { state.pages.map { SavingsPlanSearchTab(context.getString(it.titleRes), it.headers.filterNotNull(), enabled = !state.maxItemsReached) } },
        modifier = modifier,
        onPageChange = SavingsPlanTabChangeHandler(viewModel),
        onProductClick = ProductClickHandler(viewModel),
        onProductCheckedChange = { viewModel.toggleProduct(it) },
        onTagClick = SelectableTagClickHandler(viewModel),
        onUrlClick = onUrlClick,
    )
}

@Composable
internal fun SavingsPlanSearchPagerList(
    tabs: () -> List<SavingsPlanSearchTab>,
    modifier: Modifier = Modifier,
    onPageChange: (Int) -> Unit = {},
    onProductClick: (Product) -> Unit = {},
    onProductCheckedChange: (Product) -> Unit = {},
    onTagClick: (SelectableTag) -> Unit = {},
    onUrlClick: (String) -> Unit,
) {
    // The page count comes from the same lambda, so the pager grows or shrinks with state.pages.
    val pagerState = rememberPagerState(pageCount = { tabs().size })

    // Keyed on pagerState, so the collector starts once per pager. snapshotFlow emits the current
    // page when collection starts and again only when the page changes, so onPageChange also
    // receives the first page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { onPageChange(it) }
    }

    // State reads inside tabs() are tracked, so the title list is recomputed only when that state
    // changes, not on every recomposition.
    val pages by remember { derivedStateOf { tabs().map { it.title } } }

    // The tab row and the pager share pagerState; this is the only link between a selected tab and
    // the page shown.
    Column(
        modifier = modifier
            .background(MaterialTheme.colors.background),
    ) {
        // Titles are passed as a plain list because the tab row needs only the text.
        SavingsPlanTabs(pages, pagerState)
        // A weight of 1f lets the pager fill whatever height the tab row leaves in the column.
        SavingsPlanTabsContent(
            tabs = tabs,
            pagerState = pagerState,
            onProductClick = onProductClick,
            onProductCheckedChange = onProductCheckedChange,
            onTagClick = onTagClick,
            onUrlClick = onUrlClick,
            modifier = Modifier.weight(1f),
        )
    }
}

@Composable
fun SavingsPlanSearchScreen(
    viewModel: SavingsPlanSearchViewModel,
    appNavigator: AppNavigator,
    onBackClick: () -> Unit,
) {
    Box {
        // The whole screen reads one state snapshot, so warning, search bar, button and loader all
        // reflect the same emission.
        val state by viewModel.state.collectAsState()

        Column {
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // The warning slides in and out with maxItemsReached instead of appearing abruptly.
            AnimatedVisibility(visible = state.maxItemsReached) {
                SavingsPlanMaximumItemsWarning()
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                }
                // A null query shows as empty text. Clearing sends an empty query to the view
                // model rather than resetting it locally, and the bar is disabled once the maximum
                // is reached.
                SearchBar(
                    query = state.query.orEmpty(),
                    onQueryChange = { viewModel.setQuery(it) },
                    onClear = { viewModel.setQuery("") },
                    hint = { Text(text = stringResource(id = R.string.common_search)) },
                    modifier = Modifier.padding(end = Dimens.spacingLarge),
                    enabled = !state.maxItemsReached,
                )
            }
            Spacer(modifier = Modifier.height(Dimens.spacingSmall))
            // A weight of 1f gives the list the space between the search bar and the bottom
            // button.
            SavingsPlanSearchList(
                viewModel = viewModel,
                onUrlClick = { appNavigator.openUrl(it) },
                modifier = Modifier.weight(1f),
            )
            Divider()
            // Read once here, so the label's branch choice and its count come from the same list.
            val selectedProducts = state.selectedProducts
            // With nothing selected the label is the plain select string; otherwise the count is
            // both the plural quantity and the format argument, so three selected items pick the
            // plural form for 3 and insert 3.
            primaryButton(
                modifier = Modifier.padding(
                    horizontal = Dimens.spacingLarge,
                    vertical = Dimens.spacingNormal,
                ),
                text = LocalContext.current.unbox(
                    if (selectedProducts.isEmpty()) {
                        BoxedString.Simple(R.string.common_select)
                    } else {
                        BoxedString.Plural(
                            R.plurals.select_number_of_assets,
                            selectedProducts.size,
                            selectedProducts.size,
                        )
                    },
                ),
                onClick = { viewModel.confirmSelection() },
                isEnabled = state.isSelectEnabled,
            )
        }

        // The loader is drawn after the Column inside the same Box, so it overlays the centre of
        // the screen while state.loading is true.
        if (state.loading) {
            LoadingBar(modifier = Modifier.align(Alignment.Center))
        }
    }
}

@Composable
internal fun SavingsPlanTabs(list: List<String>, pagerState: PagerState) {
    // Tab clicks need a coroutine because animateScrollToPage suspends; this scope is tied to the
    // composable's lifetime.
    val coroutineScope = rememberCoroutineScope()
    // The indicator indexes tabPositions with the current page, so the page index must stay below
    // the number of titles in list.
    ScrollableTabRow(
        selectedTabIndex = pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.background,
        contentColor = MaterialTheme.colors.onSurface,
        edgePadding = Dimens.spacingLarge,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
            )
        },
        tabs = {
            list.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                    text = { Text(text = title) },
                )
            }
        },
    )
}

@Composable
internal fun SavingsPlanTabsContent(
    tabs: () -> List<SavingsPlanSearchTab>,
    pagerState: PagerState,
    onProductClick: (Product) -> Unit,
    onProductCheckedChange: (Product) -> Unit,
    onTagClick: (SelectableTag) -> Unit,
    onUrlClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Swiping is turned off, so in this code the page changes only through the tab clicks in
    // SavingsPlanTabs.
    HorizontalPager(
        state = pagerState,
        modifier = modifier,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = false,
    ) { page ->
        val tab = tabs()[page]
        SavingsPlanTabContentScreen(
            index = page,
            enabled = tab.enabled,
            items = tab.items,
            onTagClick = onTagClick,
            onProductClick = onProductClick,
            onProductCheckedChange = onProductCheckedChange,
            onUrlClick = onUrlClick,
        )
    }
}

/**
 * Dispatches one list entry to its row composable. Alphabetical headers are never disabled, and
 * entries of any other type render nothing.
 */
@Composable
internal fun ContentItemView(
    item: SavingsPlanSearchListCallbacks,
    enabled: Boolean,
    onProductClick: (Product) -> Unit,
    onProductCheckedChange: (Product) -> Unit,
) {
    when (item) {
        is AlphabeticalHeader ->
            Text(
                text = item.text,
                modifier = Modifier.padding(
                    start = Dimens.spacingLarge,
                    top = Dimens.spacingMedium,
                    end = Dimens.spacingLarge,
                ),
                color = MaterialTheme.colors.onSurface,
                style = boldTextStyle(20, 0, 0L, 6),
            )

        is Product ->
            SavingsPlanProduct(
                product = item,
                enabled = enabled,
                onProductClick = onProductClick,
                onCheckedChange = onProductCheckedChange,
            )
        else -> Unit
    }
}

@Composable
internal fun SavingsPlanMaximumItemsWarning(modifier: Modifier = Modifier) {
    // Rounded, bordered box drawn in the disabled colour so the notice stands apart from the list.
    Surface(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge),
        shape = RoundedCornerShape(Dimens.cornerRadius),
        color = MaterialTheme.colors.getDisabledColor(),
        border = BorderStroke(1.dp, MaterialTheme.colors.getSecondaryTextColor()),
    ) {
        Text(
            text = stringResource(id = R.string.equities_watchlist_recently_viewed_max_reached_desc),
            modifier = Modifier.padding(Dimens.spacingMedium),
            color = MaterialTheme.colors.onSurface,
        )
    }
}

@Composable
internal fun SavingsPlanSearchCollapsableHeader(
    header: CollapsableSection,
    enabled: Boolean,
    expanded: Boolean,
    onClick: () -> Unit,
) {
    // The whole row, header and arrow, is one click target that toggles the section.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.spacingLarge)
            .clickable(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        SavingsPlanSearchHeader(text = header.header, enabled = enabled)
        // The same arrow drawable serves both states: it is turned 180 degrees while the section
        // is collapsed.
        Icon(
            painter = painterResource(id = R.drawable.ic_dropdown_arrow),
            contentDescription = null,
            modifier = Modifier
                .rotate(if (!expanded) 180f else 0f)
                .align(Alignment.CenterVertically),
            tint = MaterialTheme.colors.onSurface,
        )
    }
}

@Composable
internal fun SavingsPlanSearchItemTags(index: Int, tags: Tags, enabled: Boolean, onTagClick: (SelectableTag) -> Unit) {
    // Scroll state is kept here so the effect below can reset it.
    val listState = rememberLazyListState()
    // The page index in the test tag tells apart the tag rows of different pages.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(vertical = Dimens.spacingSmall)
            .testTag("SavingsPlanTagsLazyRow$index"),
        state = listState,
        contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingNormal),
    ) {
        // A selected tag is marked only by primary-coloured text; the button itself looks the
        // same.
        items(tags.tags) { tag ->
            OutlinedButton(onClick = { onTagClick(tag) }, enabled = enabled) {
                Text(
                    text = tag.tag.name,
                    color = if (tag.selected) MaterialTheme.colors.primary else MaterialTheme.colors.onSurface,
                )
            }
        }
    }
    // New tags start scrolled back to the first one
    LaunchedEffect(tags) {
        // Scrolls without animation, so new tags appear already at the start.
        listState.scrollToItem(ZeroIndex)
    }
}

@Composable
internal fun SavingsPlanSearchPopularDescription(
    text: AnnotatedString,
    onUrlClick: (String) -> Unit,
) {
    // Panel styling here matches the watchlist disclaimer below.
    Surface(
        modifier = Modifier.padding(
            horizontal = Dimens.spacingLarge,
            vertical = Dimens.spacingXSmall,
        ),
        shape = RoundedCornerShape(12),
        color = MaterialTheme.colors.surface,
    ) {
        // ClickableText gives the character offset of the tap; only a "URL" annotation that covers
        // that offset triggers onUrlClick, with its item as the link. Taps on plain text do
        // nothing.
        ClickableText(
            text = text,
            onClick = { offset ->
                text.getStringAnnotations(tag = "URL", start = offset, end = offset)
                    .firstOrNull()
                    ?.let { onUrlClick(it.item) }
            },
        )
    }
}

@Composable
internal fun SavingsPlanSearchWatchlistDisclaimer(text: BoxedString) {
    val context = LocalContext.current
    // Same padding and shape as the popular description panel, so the two blocks look alike.
    Surface(
        modifier = Modifier.padding(
            horizontal = Dimens.spacingLarge,
            vertical = Dimens.spacingXSmall,
        ),
        shape = RoundedCornerShape(12),
        color = MaterialTheme.colors.surface,
    ) {
        Text(
            text = text.unbox(context = context),
        )
    }
}

@Composable
internal fun SavingsPlanTabContentScreen(
    index: Int,
    enabled: Boolean,
    items: List<Any>,
    onTagClick: (SelectableTag) -> Unit,
    onProductClick: (Product) -> Unit,
    onProductCheckedChange: (Product) -> Unit,
    onUrlClick: (String) -> Unit,
) {
    // Sections the user has collapsed on this page
    val collapsedSections = remember { mutableStateListOf<CollapsableSection>() }

    // The page index in the test tag tells apart the lists of different pages.
    LazyColumn(
        modifier = Modifier.testTag("SavingsPlanProductsLazyColumn$index"),
    ) {
        // The branches are checked in order and the first match wins, so the container types are
        // handled before the general SavingsPlanSearchListCallbacks case. Entries matching no
        // branch are skipped.
        items.forEach { entry ->
            when (entry) {
                is CollapsableSection -> {
                    // Sections are matched by equality against the remembered list, so an equal
                    // section from a new state stays collapsed.
                    val expanded = entry !in collapsedSections
                    // The header is added even for a collapsed section, so the user can always
                    // expand it again.
                    item {
                        SavingsPlanSearchCollapsableHeader(
                            header = entry,
                            enabled = enabled,
                            expanded = expanded,
                            onClick = {
                                if (expanded) collapsedSections.add(entry) else collapsedSections.remove(entry)
                            },
                        )
                    }
                    // A collapsed section adds no item rows at all, instead of hiding them.
                    if (expanded) {
                        // Every section item is cast to SavingsPlanSearchListCallbacks, so items
                        // of another type throw a ClassCastException here.
                        items(entry.items) { sectionItem ->
                            ContentItemView(
                                item = sectionItem as SavingsPlanSearchListCallbacks,
                                enabled = enabled,
                                onProductClick = onProductClick,
                                onProductCheckedChange = onProductCheckedChange,
                            )
                        }
                    }
                }

                is Tags -> item {
                    // The tag row gets the page index for its test tag and the page-wide enabled
                    // flag.
                    SavingsPlanSearchItemTags(index, entry, enabled, onTagClick)
                }

                is PopularDescription -> item {
                    // Link clicks inside the description go straight to the caller's onUrlClick.
                    SavingsPlanSearchPopularDescription(entry.text, onUrlClick)
                }

                is WatchlistDisclaimer -> item {
                    // The disclaimer text stays boxed until the panel resolves it with its
                    // context.
                    SavingsPlanSearchWatchlistDisclaimer(entry.disclaimerText)
                }

                is Section -> {
                    // A plain Section header is optional; without one, its items follow the
                    // previous entry directly.
                    entry.header?.let { header ->
                        item { SavingsPlanSearchHeader(text = header, enabled = enabled, modifier = Modifier.padding(horizontal = Dimens.spacingLarge)) }
                    }
                    // Section items are always shown; unlike collapsable sections they cannot be
                    // hidden.
                    items(entry.items) { sectionItem ->
                        ContentItemView(sectionItem as SavingsPlanSearchListCallbacks, enabled, onProductClick, onProductCheckedChange)
                    }
                }

                is SelectionSection -> {
                    // A SelectionSection always has a header, so it is added without a null check.
                    item { SavingsPlanSearchHeader(text = entry.header, enabled = enabled, modifier = Modifier.padding(horizontal = Dimens.spacingLarge)) }
                    // As with plain sections, each item is cast before dispatch, and all of them
                    // are always shown.
                    items(entry.items) { sectionItem ->
                        ContentItemView(sectionItem as SavingsPlanSearchListCallbacks, enabled, onProductClick, onProductCheckedChange)
                    }
                }

                is SavingsPlanSearchListCallbacks -> item {
                    // Single entries outside any section are passed through the same dispatcher as
                    // section items.
                    ContentItemView(
                        item = entry,
                        enabled = enabled,
                        onProductClick = onProductClick,
                        onProductCheckedChange = onProductCheckedChange,
                    )
                }
            }
        }
    }
}
