/*
 * Builds the stocks browser screen in Compose. StocksBrowserScreen reads the view model's flows as
 * state, wraps navigator and view-model actions as callbacks, and hands both to
 * StocksBrowserContent, which lays the sections out inside a collapsing header scaffold. A
 * launched effect collects screen effects while the screen is composed. A loading bar sits over
 * the content while the loading flow holds true.
 */
package com.tormetor.android.stocks.features.all.search.stocks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.asset.AssetItem
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.appbar.NavIcon
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.boldTextStyle

/**
 * The browser's list under a collapsing header: the search bar, then the popular stocks, the
 * featured countries and the categories, each shown only when it has entries.
 */
@Composable
internal fun StocksBrowserContent(
    countryListState: State<List<Tag>>,
    categoriesListState: State<List<Tag>>,
    popularAssets: State<List<AssetItem>>,
    onSearchClick: () -> Unit,
    onBackClick: () -> Unit,
    onCountryClick: (Tag) -> Unit,
    onCategoryClick: (Tag) -> Unit,
    onAssetClick: (AssetItem) -> Unit,
) {
    // derivedStateOf recomposes only when a section's visibility flips, not on every emission.
    val hasPopularAssets = remember { derivedStateOf { popularAssets.value.isNotEmpty() } }
    // The countries flag is built the same way, with the calculation passed as an object instead
    // of an inline lambda; all three are remembered so the derived state survives recomposition.
    val hasCountries = remember { derivedStateOf(CountriesNotEmpty(countryListState)) }
    val hasCategories = remember { derivedStateOf { categoriesListState.value.isNotEmpty() } }
    // The list section receives both each list state and its visibility flag, so sections can be
    // skipped without reading the lists.
    CollapsingHeaderScaffold(
        expandedHeader = { item(content = stocksBrowserScreenLambda1) },
        collapsedToolbar = stocksBrowserScreenLambda2,
        startToolbar = { NavIcon(onBackPress = onBackClick) },
        content = StocksBrowserLazySection(
            popularAssets, categoriesListState, onSearchClick, hasPopularAssets, onAssetClick,
            hasCountries, countryListState, onCountryClick, hasCategories, onCategoryClick,
        ),
    )
}

@Composable
fun FeaturedCountries(countryList: List<Tag>, onClick: (Tag) -> Unit) {
    // The context is read here because the LazyRow content builder is not composable and cannot
    // read composition locals itself.
    val context = LocalContext.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium),
        content = FeaturedCountriesRow(countryList, onClick, context),
    )
}

/**
 * Text and Spacer are emitted as siblings, so the gap appears below the title only when the caller
 * stacks children vertically.
 */
@Composable
fun Header(title: String) {
    // A long title is cut to one line with an ellipsis instead of wrapping.
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = boldTextStyle(20)
    )
    Spacer(Modifier.height(Dimens.spacingLarge))
}

@Composable
fun StocksBrowserScreen(viewModel: StocksBrowserViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The cast throws ClassCastException if the screen is hosted by any other kind of context, so
    // it must run inside a StocksBaseActivity.
    val activity = LocalContext.current as StocksBaseActivity
    // Throws when no Voyager navigator is provided above this screen.
    val navigator = LocalNavigator.currentOrThrow
    // The empty-result alert and the live prices, for as long as the screen is shown
    LaunchedEffect(viewModel) {
        collectStocksBrowserEffects(lifecycleOwner, viewModel, activity, navigator)
    }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // collectAsState() without an initial value only works on StateFlow, so the first frame
        // already shows each flow's current value.
        StocksBrowserContent(
            countryListState = viewModel.countriesFlow.collectAsState(),
            categoriesListState = viewModel.tagsFlow.collectAsState(),
            popularAssets = viewModel.popularFlow.collectAsState(),
            onSearchClick = NavigateToSearchResults(navigator),
            onBackClick = PopBrowserAction(navigator, activity),
            onCountryClick = OpenTagAssetList(viewModel, navigator),
            onCategoryClick = OpenTagCategory(viewModel, navigator),
            onAssetClick = OpenAssetProfile(navigator),
        )
        // Drawn after the content in the Box, so the loader stacks on top of it, centred.
        val isLoading = viewModel.loadingFlow.collectAsState()
        if (isLoading.value) {
            LoadingBar(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
