/*
 * Builds the asset list screen from Compose pieces. AssetListScreen joins an AssetListViewModel to
 * the UI: it starts the collectors for errors, savings-plan events and the lifecycle, collects the
 * model's state, and wraps AssetListScaffold in the filter bottom sheet. AssetListScaffold stacks
 * a loading bar, the Header list and an optional create-plan button. Header turns a single
 * AssetListUiState into the collapsing header, search bar, chips, sections and empty states. User
 * actions travel back up as callbacks built from the model, the navigator or the activity, and new
 * data comes back down through model.state.
 */
package com.tormetor.android.stocks.features.all.assetlist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.domain.model.search.CheckableBasicTag
import com.tormetor.android.stocks.common.domain.model.security.SecurityItem
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterSheetLayout
import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilterSheetShowAction
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import com.tormetor.android.stocks.ui.appbar.CollapsedToolbar
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.appbar.ExpandedHeader
import com.tormetor.android.stocks.ui.appbar.NavIcon
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.button.primaryButtonBordered
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.search.bar.SearchBar as AssetSearchBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import kotlinx.coroutines.launch

/**
 * Draws a horizontal, lazily laid out row of filter tags spanning the full width. The items come
 * from AssetListChipsRow, which is passed the same tags and click callback. The row is padded at
 * both ends and underneath, with a small gap between items.
 */
@Composable
fun AssetListChips(
    tags: List<CheckableBasicTag>,
    onTagClick: (CheckableBasicTag) -> Unit
) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXxSmall),
        contentPadding = PaddingValues(
            start = Dimens.spacingLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingSmall
        ),
        content = AssetListChipsRow(tags, onTagClick),
    )
}

/**
 * Holds the screen body inside a Material Scaffold. All of the callbacks are passed straight
 * through to Header, apart from onCreatePlanClick, which goes to the create-plan button. The
 * button is drawn only when showCreatePlanButton is true.
 */
@Composable
fun AssetListScaffold(
    modifier: Modifier = Modifier,
    showCreatePlanButton: Boolean,
    onCreatePlanClick: () -> Unit,
    uiState: State<AssetListUiState>,
    onBack: () -> Unit,
    onAssetClick: (SecurityItem) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onChipClick: (CheckableBasicTag) -> Unit,
    onTopUpClick: () -> Unit,
    onPriceSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
) {
    Scaffold(
        modifier = modifier,
        scaffoldState = rememberScaffoldState()
    ) { paddingValues ->
        Box(modifier = Modifier.padding(paddingValues)) {
            // The loading bar is drawn first, so the list is layered on top of it.
            if (uiState.value.header.loading) {
                // Sits centred in the Box and is shown only while the header reports loading.
                LoadingBar(modifier = Modifier.align(Alignment.Center))
            }
            Column {
                // Gets weight 1f, so the Column measures the unweighted create-plan button first
                // and gives Header the remaining height. This keeps the button pinned to the
                // bottom while the list scrolls above it.
                Header(
                    onBack,
                    uiState.value,
                    onAssetClick,
                    onSearchQueryChange,
                    onChipClick,
                    onTopUpClick,
                    onPriceSearchClick,
                    onFilterClick,
                    Modifier.weight(1f)
                )
                if (showCreatePlanButton) {
                    CreatePlanButton(onCreatePlanClick)
                }
            }
        }
    }
}

/**
 * Builds the whole screen for one AssetListViewModel. It starts the model's side-effect
 * collectors, collects its state, and maps user actions onto model calls, navigation or activity
 * calls.
 */
@Composable
internal fun AssetListScreen(
    screen: Screen,
    model: AssetListViewModel
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Precondition: this screen must be hosted in a StocksBaseActivity, or the cast throws
    // ClassCastException.
    val activity = LocalContext.current as StocksBaseActivity
    // Throws if no Voyager navigator is provided, so the screen must be shown inside one.
    val screenNavigator = LocalNavigator.currentOrThrow

    // Keyed on model. The collectors restart only for a new model and are cancelled when this
    // screen leaves composition: a failed load offers a retry, and the prices follow the quotes
    // while the screen is resumed.
    LaunchedEffect(model) {
        // Runs in its own child coroutine, so this collector and the savings-plan one below do not
        // block each other or the lifecycle call. Errors are shown as alerts with the Retry style.
        launch { AssetListScreenErrors(model) { error -> activity.showErrorAlert(error, AlertStyle.Retry) }() }
        // The app navigator is created from the model's navigator and the activity, and both are
        // handed to the savings-plan event handler.
        launch { AssetListScreenSavingsPlanEvents(model, model.navigator.createAppNavigator(activity), activity)() }
        // Called in the effect's own coroutine after both launches; launch returns at once, so
        // this call is not held back by the two collectors.
        AssetListScreenLifecycle(lifecycleOwner, model)()
    }

    // Each new value of model.state triggers a recomposition of everything that reads
    // uiState.value.
    val uiState = model.state.collectAsState()
    // The filter sheet starts hidden. This same state object is shared by the sheet layout and the
    // show action below, so they act on one sheet.
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // Belongs to this composition and is passed to the filter show action. Coroutines it starts
    // are cancelled when the screen leaves.
    val scope = rememberCoroutineScope()
    // The filter sheet hands over its checked filters as it hides; new ones reload the list.
    screen.AssetListFilterSheetLayout(
        onSelectedFilters = { if (it != model.selectedTags) { model.selectedTags = it; model.loadData() } },
        onError = { error -> activity.showErrorAlert(error, AlertStyle.Retry) },
        sheetState = sheetState,
    ) { AssetListScaffold(
        showCreatePlanButton = uiState.value.showSavingsPlanButton,
        onCreatePlanClick = model::onCreateSavingsPlan,
        uiState = uiState,
        onBack = { if (!screenNavigator.pop()) activity.finish() },
        onAssetClick = AssetListScreenOpenProduct(screenNavigator),
        onSearchQueryChange = AssetListScreenSetQuery(model),
        onChipClick = AssetListScreenOnTagChecked(model),
        onTopUpClick = AssetListScreenOpenDeposit(activity),
        onPriceSearchClick = AssetListScreenRandomSearch(activity),
        onFilterClick = AssetListFilterSheetShowAction(scope, sheetState)::invoke,
    ) }
}

/**
 * Draws a divider followed by a bordered primary button labelled with the create-savings-plan
 * text.
 */
@Composable
fun CreatePlanButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Divider()
        primaryButtonBordered(
            Modifier.padding(
                start = Dimens.spacingLarge,
                top = Dimens.spacingSmall,
                end = Dimens.spacingLarge,
                bottom = Dimens.spacingMedium
            ),
            stringResource(R.string.curated_list_create_savings_plan_button),
            onClick = onClick
        )
    }
}

/**
 * Shows the empty state used when the available-cash filter matches nothing. There are two
 * message-and-button pairs: onFirst is wired to the top-up text, onSecond to the price-search
 * text.
 */
@Composable
fun EmptyAvailableCash(onFirst: () -> Unit, onSecond: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            style = regularTextStyle(16, 0, 0L, 6),
            text = stringResource(id = R.string.available_cash_filter_empty_message),
            textAlign = TextAlign.Center
        )
        // Passing null for elevation removes the button's elevation.
        TextButton(
            onClick = onFirst,
            modifier = Modifier.padding(top = Dimens.spacingXSmall),
            elevation = null
        ) {
            Text(text = stringResource(id = R.string.available_cash_filter_empty_top_up_button))
        }
        Text(
            style = regularTextStyle(16, 0, 0L, 6),
            text = stringResource(id = R.string.available_cash_filter_empty_price_search_message),
            modifier = Modifier.padding(top = Dimens.spacingMediumLarge),
            textAlign = TextAlign.Center
        )
        TextButton(
            onClick = onSecond,
            modifier = Modifier.padding(top = Dimens.spacingXSmall),
            elevation = null
        ) {
            Text(text = stringResource(id = R.string.available_cash_filter_empty_price_search_button))
        }
    }
}

/**
 * Shows a single padded line of text for a list with no results.
 */
@Composable
fun EmptyContent(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = regularTextStyle(18, 0, 0L, 6),
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
    )
}

/**
 * The list under a collapsing header: title and description, the search bar when the list is
 * searchable, the filter chips, then each section's title and rows, or the empty message.
 */
@Composable
fun Header(
    onBack: () -> Unit,
    state: AssetListUiState,
    onAssetClick: (SecurityItem) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onChipClick: (CheckableBasicTag) -> Unit,
    onTopUpClick: () -> Unit,
    onPriceSearchClick: () -> Unit,
    onFilterClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Gives access to the context that turns the header title, section labels, type labels and
    // empty message into plain strings.
    val context = LocalContext.current
    val header = state.header
    val title = context.unbox(header.title)
    // The expandedHeader and content lambdas add items to a lazy list, so each piece is wrapped in
    // item or items.
    CollapsingHeaderScaffold(
        modifier = modifier,
        expandedHeader = {
            item { ExpandedHeader(title = title, description = header.description) }
            (header.queryAction as? SearchAction)?.let { search ->
                item { SearchBar(search, onSearchQueryChange) }
            }
            val chips = header.filters.filterIsInstance<CheckableBasicTag>()
            if (chips.isNotEmpty()) {
                // This item is added only when at least one filter is a CheckableBasicTag. Filters
                // of any other type are dropped, and an empty result leaves out the chip row
                // entirely.
                item { AssetListChips(chips, onChipClick) }
            }
        },
        collapsedToolbar = { CollapsedToolbar(title = title) },
        expandedToolbar = { AssetListHeaderTitle(header, onFilterClick)() },
        startToolbar = { NavIcon(onBackPress = onBack) },
        content = {
            val content = state.content
            content.sections.forEach { section ->
                section.label?.let { label ->
                    item { SectionTitle(context.unbox(label), section.showAllocations, {}) }
                }
                // Lazy list keys must be unique, so each asset id is prefixed with the string form
                // of its section label. An asset with id 42 gets different keys in two sections
                // with different labels. A section with no label still adds its rows, just without
                // a title item.
                items(section.assets, key = { section.label.toString() + it.id }) { asset ->
                    ItemRow(
                        name = asset.name,
                        info = asset.value,
                        nameLabel = asset.securityTypeLabel?.let { context.unbox(it) },
                        infoLabel = asset.performance,
                        modifier = Modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
                        onClick = { onAssetClick(asset) },
                    )
                }
            }
            if (content.sections.isEmpty() && !header.loading) {
                // Added only when there are no sections and nothing is loading. This stops the
                // empty message from appearing while the first load is still running.
                item {
                    // An empty available-cash list offers a top-up and a search by price.
                    if (content.availableCashFilterSelected) {
                        // The top-up and price-search callbacks supply the two buttons of this
                        // empty state.
                        EmptyAvailableCash(onTopUpClick, onPriceSearchClick)
                    } else {
                        EmptyContent(context.unbox(content.emptyMessage))
                    }
                }
            }
        }
    )
}

/**
 * Shows the query held by a SearchAction. Each edit is passed to onQueryChange, and the clear
 * action sends an empty string through the same callback.
 */
@Composable
fun SearchBar(
    query: SearchAction,
    onQueryChange: (String) -> Unit
) {
    AssetSearchBar(
        query.query,
        { onQueryChange(it) },
        { onQueryChange("") },
        { Text(stringResource(R.string.search_placeholder)) },
        Modifier
            .padding(horizontal = Dimens.spacingLarge)
            .padding(bottom = Dimens.spacingSmall)
    )
}

/**
 * Draws a section heading, with an optional allocations link that calls onClick. The text gets
 * weight 1f, so the link is pushed to the end of the row.
 */
@Composable
fun SectionTitle(
    text: String,
    showAllocations: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier
            .padding(horizontal = Dimens.spacingLarge)
            .padding(bottom = Dimens.spacingSmall),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            style = boldTextStyle(20, 0, 0L, 6),
            modifier = Modifier.weight(1f)
        )
        // The allocations link appears only when showAllocations is set.
        if (showAllocations) {
            Row(
                modifier = Modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXxxSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.asset_list_plan_header_allocations),
                    style = boldTextStyle(16, 0, 0L, 6),
                    color = MaterialTheme.colors.primary
                )
                // Has no content description because the text next to it already names the link
                // for accessibility services.
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = MaterialTheme.colors.primary
                )
            }
        }
    }
}
