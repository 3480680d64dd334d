package com.tormetor.android.stocks.features.all.search.stocks

import androidx.activity.m
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.style.TextOverflow
import androidx.lifecycle.flowWithLifecycle
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_vision_common.A

@Composable
internal fun StocksBrowserContent(
    countries: State<List<String>?>,
    tags: State<List<String>?>,
    popular: State<List<StocksAssetUiModel>?>,
    onBackClick: () -> Unit,
    onClearClick: () -> Unit,
    onCountryClick: (String) -> Unit,
    onTagClick: (String) -> Unit,
    onStockClick: (String) -> Unit
) {
    // Null and empty lists both hide a section; derivedStateOf recomposes only when that
    // visibility flips, not on every list emission.
    val hasPopularAssets by remember {
        derivedStateOf { popular.value?.isNotEmpty() == true }
    }
    val hasCountries by remember {
        derivedStateOf { countries.value?.isNotEmpty() == true }
    }
    val hasCategories by remember {
        derivedStateOf { tags.value?.isNotEmpty() == true }
    }
    CollapsingHeaderScaffold(
        onHeaderActionClick = {},
        header = { StocksBrowserHeader() },
        navigationIcon = {
            IconButton(onClick = onClearClick) {
                Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        content = {
            if (hasPopularAssets) {
                // The requireNotNull calls depend on the visibility flags above, so a section is
                // only added when its list read as non-null and non-empty.
                item {
                    PopularAssets(
                        assets = requireNotNull(popular.value),
                        onSeeAllClick = onBackClick,
                        onAssetClick = onStockClick
                    )
                }
            }
            if (hasCountries) {
                item {
                    FeaturedCountries(
                        countries = requireNotNull(countries.value),
                        onCountryClick = onCountryClick
                    )
                }
            }
            if (hasCategories) {
                // Each tag is its own list item, unlike countries, which share one horizontal row.
                items(requireNotNull(tags.value)) { tag ->
                    CategoryItem(title = tag, onClick = { onTagClick(tag) })
                }
            }
        }
    )
}

@Composable
fun FeaturedCountries(countries: List<String>, onCountryClick: (String) -> Unit) {
    val context = LocalContext.current
    LazyRow(
        contentPadding = PaddingValues(horizontal = Dimens.screenPadding),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingMedium)
    ) {
        items(countries) { country ->
            CountryCard(
                country = country,
                context = context,
                onClick = { onCountryClick(country) }
            )
        }
    }
}

@Composable
fun Header(title: String) {
    Text(
        text = title,
        modifier = Modifier.padding(horizontal = Dimens.screenPadding),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = A(20)
    )
    Spacer(Modifier.height(Dimens.spacingLarge))
}

@Composable
fun StocksBrowserScreen(viewModel: StocksBrowserViewModel) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val activity = m(LocalContext)
    val navigator = LocalNavigator.currentOrThrow
    // Handles the view model's one-off events while the screen is at least started
    LaunchedEffect(viewModel) {
        // flowWithLifecycle stops collecting below STARTED and restarts when the screen is started
        // again; keying on viewModel restarts collection only if the view model changes.
        viewModel.events
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { event -> event.handle(activity, navigator) }
    }
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        StocksBrowserContent(
            countries = viewModel.countriesFlow.collectAsState(),
            tags = viewModel.tagsFlow.collectAsState(),
            popular = viewModel.popularFlow.collectAsState(),
            onBackClick = { navigator.pop() },
            onClearClick = {
                if (!navigator.pop()) {
                    activity.finish()
                }
            },
            onCountryClick = { viewModel.onCountryClick(it, navigator) },
            onTagClick = { viewModel.onTagClick(it, navigator) },
            onStockClick = { navigator.push(AssetDetailsScreen(it)) }
        )
        // Declared after the content so the loading bar draws on top of it, centred in the Box.
        val isLoading = viewModel.loadingFlow.collectAsState()
        if (isLoading.value) {
            LoadingBar(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
