/*
 * Builds the Discover tab with Jetpack Compose. A screen entry point turns a view model's state
 * flows into State holders. While refreshing it shows only a centered loading bar. Otherwise it
 * lays out a vertical list: asset type cards, a hero carousel, a retry error block, movers, a
 * dismissible guide, market index chips and one horizontal list per content carousel. Each section
 * is stateless: it gets states or values plus callbacks, and in DiscoverScreen the section clicks
 * go to view model methods. The view model answers with events on its navigation flow, which the
 * screen collects and passes to onDiscoverNavigation; that function pushes a Voyager screen or
 * starts an activity.
 */
package com.tormetor.android.stocks.features.all.search.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import com.tormetor.android.stocks.ui.compose.resolve
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.activity.ComponentActivity
import androidx.compose.material.DismissValue
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import search2.ContentAssetItemCarousel
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.search.ContentAssetItem
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import android.content.Context
import com.tormetor.android.stocks.features.all.assetlist.AssetListScreen
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.etf.about.AboutEtpsActivity
import com.tormetor.android.stocks.features.all.guide.GettingStartedActivity
import com.tormetor.android.stocks.features.all.product.ProductProfileScreen
import com.tormetor.android.stocks.features.all.search.DiscoverViewModel
import com.tormetor.android.stocks.features.all.search.availablecash.AvailableCashActivity
import com.tormetor.android.stocks.features.all.search.OpenAboutEtps
import com.tormetor.android.stocks.features.all.search.OpenAssetType
import com.tormetor.android.stocks.features.all.search.OpenHeroItem
import com.tormetor.android.stocks.features.all.search.OpenMarketIndex
import com.tormetor.android.stocks.features.all.search.OpenSecurity
import com.tormetor.android.stocks.features.all.search.SearchStateKind
import com.tormetor.android.stocks.features.all.search.hero.HeroCarouselItem.Type as HeroCarouselItemType
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserScreen
import com.tormetor.android.stocks.features.all.search.gainersandlosers.MoversUiState
import com.tormetor.android.stocks.features.all.search.guideentry.DismissibleGuide
import com.tormetor.android.stocks.features.all.search.guideentry.GuideEntryUiState
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.chip.Chip
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.search.bar.SearchBar
import com.tormetor.android.stocks.ui.theme.CornerRadius
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.cardBackground
import com.tormetor.android.stocks.ui.theme.cardBorder
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import app.carousel.HeroCarouselItem
import dev.chrisbanes.snapper.ExperimentalSnapperApi
import dev.chrisbanes.snapper.SnapOffsets
import dev.chrisbanes.snapper.rememberSnapperFlingBehavior
import model.MarketIndex

/**
 * Declared on Screen because the default getViewModel() is a Voyager extension that needs a Screen
 * receiver, which scopes DiscoverViewModel to this screen. The list state is remembered here,
 * above the refreshing switch, so the scroll position outlives the LazyColumn leaving composition
 * while the loading bar shows.
 */
@Composable
fun Screen.DiscoverScreen(
    snackbarHostState: SnackbarHostState,
    navigator: Navigator = LocalNavigator.currentOrThrow,
    discoverViewModel: DiscoverViewModel = getViewModel(),
    discoverLazyListState: LazyListState = rememberLazyListState(),
    // Activity-scoped: the view model is looked up in the activity's store, so every screen in
    // the same activity gets one shared TabBarViewModel, not one tied to this screen.
    tabBarViewModel: TabBarViewModel = viewModel(LocalContext.current as ComponentActivity),
) {
    // Kept for onDiscoverNavigation, which needs a Context to build intents and start activities.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Keyed on Unit, the load runs once each time this screen enters composition, not on every
    // recomposition; the navigation events are followed while the screen is shown.
    LaunchedEffect(Unit) {
        // loadData must come first: collect on the next line suspends for as long as the effect
        // lives, so nothing placed after it would run. The collector is cancelled when the screen
        // leaves composition.
        discoverViewModel.loadData(false)
        discoverViewModel.navigation.collect { onDiscoverNavigation(it, navigator, context) }
    }

    // While refreshing is true the whole list is swapped for the loading bar, so no section is
    // composed during a refresh.
    if (discoverViewModel.refreshing.collectAsState().value) {
        Box(modifier = Modifier.fillMaxSize()) {
            LoadingBar(modifier = Modifier.align(Alignment.Center))
        }
    } else {
        // Each flow is passed as a State object rather than its value, so each section reads the
        // value itself. A retry calls loadData(true), while the first load in the effect above
        // passes false.
        DiscoverContent(
            lazyListState = discoverLazyListState,
            assetTypesState = discoverViewModel.discoveryConfig.collectAsState(),
            onAssetTypeClick = discoverViewModel::onAssetTypeClick,
            heroItemsState = discoverViewModel.heroItems.collectAsState(),
            onHeroItemClick = discoverViewModel::onHeroItemClick,
            onDismissGuide = discoverViewModel::updateGuideDismissal,
            carouselListsState = discoverViewModel.carouselLists.collectAsState(),
            onCarouselItemClick = discoverViewModel::onCarouselItemClick,
            onCarouselListSeeAllClick = discoverViewModel::onCarouselListSeeAllClick,
            moversState = discoverViewModel.movers.collectAsState(),
            onSecurityClick = discoverViewModel::openSecurity,
            onMoversClick = discoverViewModel::onMoversClick,
            marketIndicesState = discoverViewModel.marketIndices.collectAsState(),
            onMarketIndexClick = discoverViewModel::onMarketIndexClick,
            guideEntryState = discoverViewModel.guideEntry.collectAsState(),
            onGuideClick = { discoverViewModel.onGuideClick() },
            showErrorState = discoverViewModel.showError.collectAsState(),
            onNavigateBack = { navigator.pop() },
            loadingState = discoverViewModel.loading.collectAsState(),
            onRetry = { discoverViewModel.loadData(true) },
        )
    }
}

/**
 * Pure layout: it owns no state and only routes each State and callback to its section. Sections
 * appear in this order: asset types, hero carousel, error, movers, guide, market indices, then the
 * content carousels.
 */
@Composable
private fun DiscoverContent(
    lazyListState: LazyListState,
    assetTypesState: State<List<SecurityType>>,
    onAssetTypeClick: (SecurityType) -> Unit,
    heroItemsState: State<List<HeroCarouselItem>>,
    onHeroItemClick: (HeroCarouselItem) -> Unit,
    onDismissGuide: (Boolean) -> Unit,
    carouselListsState: State<List<ContentAssetItemCarousel>>,
    onCarouselItemClick: (ContentAssetItemCarousel, ContentAssetItem) -> Unit,
    onCarouselListSeeAllClick: (ContentAssetItemCarousel) -> Unit,
    moversState: State<MoversUiState?>,
    onSecurityClick: (AssetItem) -> Unit,
    onMoversClick: () -> Unit,
    marketIndicesState: State<List<MarketIndex>>,
    onMarketIndexClick: (MarketIndex) -> Unit,
    guideEntryState: State<GuideEntryUiState>,
    onGuideClick: () -> Unit,
    showErrorState: State<Boolean>,
    onNavigateBack: () -> Unit,
    loadingState: State<Boolean>,
    onRetry: () -> Unit,
) {
    // The six fixed sections are always emitted as lazy items, even when a section draws nothing,
    // so the carousel lists always start at index six.
    LazyColumn(state = lazyListState) {
        item {
            DiscoverAssetTypes(
                uiState = assetTypesState,
                onClick = onAssetTypeClick,
            )
        }
        item {
            DiscoverHeroCarousel(
                uiState = heroItemsState,
                onClick = onHeroItemClick,
            )
        }
        item {
            DiscoverError(
                showState = showErrorState,
                onClick = onRetry,
            )
        }
        item {
            DiscoverMovers(
                uiState = moversState,
                onSecurityClick = onSecurityClick,
                onCTAClick = onMoversClick,
            )
        }
        item {
            DiscoverGuide(
                uiState = guideEntryState,
                onDismiss = onDismissGuide,
                onClick = onGuideClick,
            )
        }
        item {
            DiscoverMarketIndices(
                marketIndices = marketIndicesState.value,
                onClick = onMarketIndexClick,
            )
        }
        // One lazy item per carousel list, with no key, so items are matched by position; a
        // carousel is composed only when it scrolls near the viewport.
        items(carouselListsState.value) { carouselItem ->
            ContentCarousel(
                item = carouselItem,
                onSeeAllClick = onCarouselListSeeAllClick,
                onItemClick = onCarouselItemClick,
            )
        }
    }
}

@Composable
fun DiscoverGuide(
    uiState: State<GuideEntryUiState>,
    onDismiss: (isDismissed: Boolean) -> Unit,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is drawn until the state reports initialized. The onDismiss lambda given to
    // DismissibleGuide returns true for every DismissValue, so every swipe value is accepted, but
    // only DismissedToStart reports onDismiss(true).
    if (!uiState.value.initialized) return
    // A swipe to the start dismisses the guide.
    DismissibleGuide(
        isDismissed = uiState.value.isDismissed,
        onDismiss = { value -> if (value == DismissValue.DismissedToStart) onDismiss(true); true },
        background = { DiscoverGuideContent() },
    ) {
        // The foreground gets the modifier, the state and both callbacks; the background is built
        // with no arguments.
        DiscoverGuideContent(modifier, uiState, onDismiss, onClick)
    }
}

@Composable
fun DiscoverError(
    showState: State<Boolean>,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The block takes space in the list only while the flag is true; when it is false nothing is
    // emitted.
    if (showState.value) {
        DiscoverErrorLayout(
            onClick = onClick,
            modifier = modifier,
        )
    }
}

@Composable
private fun DiscoverErrorLayout(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The padding is applied before fillMaxWidth, so the column fills the width and its content is
    // inset by spacingLarge on each side.
    Column(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge).fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(id = R.string.discover_error_title),
            modifier = Modifier.padding(bottom = Dimens.spacingTiny),
            textAlign = TextAlign.Center,
            style = boldTextStyle(16),
        )
        Text(
            text = stringResource(id = R.string.discover_error_message),
            modifier = Modifier.padding(bottom = Dimens.spacingMedium),
            textAlign = TextAlign.Center,
            style = regularTextStyle(16),
        )
        // A null elevation draws the button flat, with no shadow in any press state.
        Button(onClick = onClick, elevation = null) {
            Text(text = stringResource(id = R.string.discover_error_button_text))
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DiscoverGetInspiredBlock(
    title: String,
    imageUrl: String?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A clickable Material Surface, an experimental API, hence the opt-in. Elevation 0 gives no
    // shadow, and imageUrl may be null when passed on to GetInspiredBlockContent.
    Surface(
        onClick = onClick,
        modifier = modifier,
        color = MaterialTheme.colors.surface,
        elevation = 0.dp,
    ) {
        GetInspiredBlockContent(imageUrl, title)
    }
}

@Composable
fun DiscoverSearchBar(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The bar is disabled, with an empty query and callbacks that do nothing, so it takes no
    // input; a tap reaches only the clickable modifier, which calls onClick.
    SearchBar(
        query = "",
        onQueryChange = { },
        onClear = { },
        hint = { Text(text = stringResource(id = R.string.search_placeholder)) },
        modifier = modifier.clickable(onClick = onClick),
        enabled = false,
    )
}

@Composable
fun DiscoverAssetTypes(
    uiState: State<List<SecurityType>>,
    onClick: (SecurityType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list draws nothing, not even the padded row.
    val types = uiState.value
    if (types.isEmpty()) return
    // Every card gets weight 1f, so they share the width equally. For example, with four types the
    // row width minus spacingLarge on both sides and three gaps of spacingLarge / 2 is split into
    // four equal parts.
    Row(modifier = modifier.padding(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingLarge / 2)) {
        for (type in types) {
            Box(modifier = Modifier.weight(weight = 1f, fill = true)) {
                AssetTypeCard(
                    type = type,
                    onClick = { onClick(type) },
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
}

@Composable
private fun AssetTypeCard(
    type: SecurityType,
    onClick: (SecurityType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The when is an expression, so it must cover every SecurityType; a new enum value fails to
    // compile here and in onDiscoverNavigation until a branch is added.
    val (iconId, labelId) = when (type) {
        SecurityType.EQTY -> R.drawable.ic_asset_stocks to R.string.discover_assets_stocks_label
        SecurityType.CRYPTO -> R.drawable.ic_asset_crypto to R.string.discover_assets_crypto_label
        SecurityType.ETF -> R.drawable.ic_asset_etfs to R.string.discover_assets_etfs_label
        SecurityType.ETC -> R.drawable.ic_asset_etcs to R.string.discover_assets_etcs_label
    }
    // The card's callback takes the type, so it is wrapped in a no-argument lambda that passes
    // this card's type.
    AssetTypeCardLayout(
        icon = painterResource(id = iconId),
        text = stringResource(id = labelId),
        onClick = { onClick(type) },
        modifier = modifier,
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun AssetTypeCardLayout(
    icon: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A 1dp border with zero elevation outlines the card instead of shading it; the shape and
    // colors come from the app theme.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(CornerRadius.medium),
        color = MaterialTheme.colors.cardBackground,
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.cardBorder),
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(Dimens.spacingSmall),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // A null contentDescription makes screen readers skip the icon; the label text below
            // it carries the meaning.
            Image(
                painter = icon,
                contentDescription = null,
            )
            Spacer(modifier = Modifier.height(height = Dimens.spacingSmall))

            Text(
                text = text,
            )
        }
    }
}

@Composable
fun DiscoverHeroCarousel(
    uiState: State<List<HeroCarouselItem>>,
    onClick: (HeroCarouselItem) -> Unit,
    modifier: Modifier = Modifier
) {
    // An empty list hides the whole section, title included.
    if (uiState.value.isEmpty()) return
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = Dimens.spacingMedium)
    ) {
        Text(
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
            text = stringResource(id = R.string.discover_hero_carousel_title),
            style = boldTextStyle(20),
        )
        Carousel(
            carouselItems = uiState.value,
            onItemClick = onClick,
        )
    }
}

@Composable
fun DiscoverMovers(
    uiState: State<MoversUiState?>,
    onSecurityClick: (AssetItem) -> Unit,
    onCTAClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // A null movers state hides the section; the elvis return leaves the composable before any
    // layout is emitted.
    val moverUiState = uiState.value ?: return

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = Dimens.spacingMedium)
    ) {
        // The title takes weight 1f, so it fills the row and pushes the see-all action to the end
        // edge.
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = stringResource(id = R.string.discover_movers_title),
                modifier = Modifier
                    .padding(horizontal = Dimens.spacingLarge)
                    .weight(1f, fill = true),
                style = boldTextStyle(20),
            )
            Text(
                text = stringResource(id = R.string.discovery_movers_see_all_action_button_title),
                modifier = Modifier
                    .padding(end = Dimens.spacingLarge)
                    .clickable(onClick = onCTAClick),
                color = MaterialTheme.colors.primary,
                style = boldTextStyle(14),
            )
        }
        // Only entries that are AssetItem are drawn; any other entry in securities is skipped
        // without a row.
        for (asset in moverUiState.securities.filterIsInstance<AssetItem>()) {
            // nameLabel is null when the asset has no securityTypeLabel; each row's click passes
            // its own asset.
            ItemRow(
                name = asset.name,
                info = asset.value,
                nameLabel = asset.securityTypeLabel?.resolve(),
                infoLabel = asset.performance,
                modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
                onClick = { onSecurityClick(asset) },
            )
        }
    }
}

@Composable
private fun ContentCarousel(
    item: ContentAssetItemCarousel,
    onSeeAllClick: (ContentAssetItemCarousel) -> Unit,
    onItemClick: (ContentAssetItemCarousel, ContentAssetItem) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        val title = item.title
        // Remembered on item and onSeeAllClick, so ContentTitle gets the same lambda instance
        // across recompositions until one of them changes.
        val onTitleClick = remember(item, onSeeAllClick) { { onSeeAllClick(item) } }
        ContentTitle(
            text = title,
            onClick = onTitleClick,
            modifier = Modifier.padding(horizontal = Dimens.spacingLarge),
        )
        Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))
        // Using contentPadding rather than a padding modifier insets the first and last cards by
        // spacingLarge while letting cards scroll to the screen edges.
        LazyRow(
            contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
            horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingXSmall),
        ) {
            items(
                items = item.items,
            ) { securityItem ->
                ContentItem(
                    item = securityItem,
                    onClick = { onItemClick(item, securityItem) },
                )
            }
        }
    }
}

/**
 * The see-all text is the only clickable part; the title takes the remaining width through weight
 * 1f.
 */
@Composable
private fun ContentTitle(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            modifier = Modifier.weight(1f, fill = true),
            text = text,
            style = boldTextStyle(20),
        )
        Text(
            modifier = Modifier.clickable(onClick = onClick),
            text = stringResource(id = R.string.discover_get_inspired_see_all),
            color = MaterialTheme.colors.primary,
            style = boldTextStyle(14),
        )
    }
}

/**
 * Card with onClick is an experimental Material API, hence the opt-in; only the item's name is
 * shown inside.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun ContentItem(
    item: ContentAssetItem,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Card(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(CornerRadius.medium),
        backgroundColor = MaterialTheme.colors.cardBackground,
        border = BorderStroke(width = 1.dp, color = MaterialTheme.colors.cardBorder),
    ) {
        Text(text = item.name)
    }
}

@Composable
private fun Carousel(
    carouselItems: List<HeroCarouselItem>,
    onItemClick: (HeroCarouselItem) -> Unit,
) {
    // Read here because the carousel content is built from the items, this context and the click
    // callback, and the result is used as the row's content.
    val context = LocalContext.current

    DiscoverCarousel(
        contentPadding = PaddingValues(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(space = Dimens.spacingMedium / 2),
        content = CarouselListContent(carouselItems, context, onItemClick),
    )
}

@Composable
private fun MarketIndexChip(
    marketIndex: MarketIndex,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The chip shows the index's name and, when there is one, its flag.
    val icon = marketIndex.icon
    // Always unchecked. When icon is null, null is passed for the icon slot; otherwise a
    // composable slot draws the drawable without a content description.
    Chip(
        modifier = modifier,
        checked = false,
        text = marketIndex.name,
        icon = icon?.let { { Image(painter = painterResource(id = it), contentDescription = null) } },
        onClick = onClick,
    )
}


@Composable
fun DiscoverMarketIndices(
    marketIndices: List<MarketIndex>,
    onClick: (MarketIndex) -> Unit,
    modifier: Modifier = Modifier
) {
    // horizontalScroll comes before padding, so the padding sits inside the scrolled content and
    // scrolls away with the chips. Unlike a LazyRow, every chip is composed at once, and an empty
    // list still leaves an empty row in place.
    Row(
        modifier = modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = Dimens.spacingLarge),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXSmall)
    ) {
        // Each chip's click passes its own index back to onClick.
        marketIndices.forEach {
            MarketIndexChip(marketIndex = it, onClick = { onClick(it) })
        }
    }
}

@Composable
internal fun CarouselItem(
    title: String,
    subtitle: String,
    image: DiscoverListener?,
    backgroundColor: Color,
    modifier: Modifier = Modifier
) {
    // screenWidthDp comes from the current configuration, so the width is recomputed when the
    // configuration changes. For example, with a 360dp screen and a spacingLarge of 16dp: (360 −
    // 32 − 16) / 3 × 2 = 208, plus 8, gives a 216dp card.
    val screenWidth: Dp = LocalConfiguration.current.screenWidthDp.dp
    // Two thirds of the width left after the side paddings and one spacing, plus half a spacing
    val cardWidth: Dp = Dimens.spacingLarge / 2 +
            (screenWidth - Dimens.spacingLarge * 2 - Dimens.spacingLarge) / 3 * 2
    Column(modifier = modifier.width(cardWidth)) {
        // The colored block is cardWidth wide and a fixed 146dp tall, so the blocks line up across
        // the row.
        Surface(
            modifier = Modifier.size(cardWidth, 146.dp),
            color = backgroundColor,
            elevation = 0.dp,
        ) {
        }
        // The title is cut to a single line with an ellipsis.
        Text(
            text = title,
            modifier = Modifier.padding(top = Dimens.spacingSmall),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = boldTextStyle(14),
        )
        // minLines and maxLines are both 2, so the subtitle always takes two lines and every
        // card's text block has the same height, whatever the subtitle's length.
        Text(
            text = subtitle,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            minLines = 2,
            style = regularTextStyle(14),
        )
    }
}

/**
 * A LazyRow whose flings snap so that an item's start lines up with the list start; the snapper is
 * opted in as an experimental API.
 */
@OptIn(ExperimentalSnapperApi::class)
@Composable
fun DiscoverCarousel(
    modifier: Modifier = Modifier,
    state: LazyListState = rememberLazyListState(),
    contentPadding: PaddingValues = PaddingValues(0.dp),
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    content: LazyListScope.() -> Unit
) {
    // The same state instance must go to both the row and the snapper, so the snapper reads the
    // positions the row lays out.
    LazyRow(
        modifier = modifier,
        state = state,
        contentPadding = contentPadding,
        horizontalArrangement = horizontalArrangement,
        flingBehavior = rememberSnapperFlingBehavior(
            lazyListState = state,
            snapOffsetForItem = SnapOffsets.Start,
            endContentPadding = contentPadding.calculateEndPadding(LayoutDirection.Ltr),
            springAnimationSpec = spring(stiffness = 200f),
        ),
        content = content
    )
}

private fun Modifier.withVerticalPadding() = padding(vertical = Dimens.spacingMedium)

/**
 * Follows a Discover navigation event: asset types, heroes, index chips, movers and lists open
 * their screens in the tab's navigator, as does a security; the ETP intro and the guide open
 * their activities.
 */
internal fun onDiscoverNavigation(event: Any?, navigator: Navigator, context: Context) {
    // The event is Any?, so the when is a statement: null and unmatched events do nothing. The is
    // branches match by type, and the last three match by equality with a single constant.
    when (event) {
        is OpenAssetType -> navigator.push(
            when (event.securityType) {
                // This inner when is an expression, so it must cover every SecurityType; stocks
                // get their own browser screen, and the other types get an asset list for their
                // source.
                SecurityType.EQTY -> StocksBrowserScreen()
                SecurityType.CRYPTO -> AssetListScreen.create(AssetListSource.CRYPTO)
                SecurityType.ETF -> AssetListScreen.create(AssetListSource.ETF)
                SecurityType.ETC -> AssetListScreen.create(AssetListSource.ETC)
            }
        )
        is OpenAboutEtps -> context.startActivity(AboutEtpsActivity.createIntent(context, event.type))
        is OpenHeroItem -> navigator.push(AssetListScreen.createWithId(AssetListSource.CONTENTFUL, event.slug))
        is OpenMarketIndex -> navigator.push(AssetListScreen.createWithId(AssetListSource.MARKET_INDEX, event.id))
        is OpenSecurity -> navigator.push(ProductProfileScreen(event.security))
        is GuideEntryUiState -> context.startActivity(GettingStartedActivity.getIntent(context))
        // These branches compare the event to enum constants, so they fire only when the event is
        // that exact value rather than a wrapper type.
        HeroCarouselItemType.RECENTLY_ADDED -> navigator.push(AssetListScreen.create(AssetListSource.NEWLY_ADDED))
        HeroCarouselItemType.AVAILABLE_CASH -> context.startActivity(AvailableCashActivity.getIntent(context))
        // Pushes the gainers and losers asset list.
        SearchStateKind.empty -> navigator.push(AssetListScreen.create(AssetListSource.GAINERS_LOSERS))
    }
}
