package com.tormetor.android.stocks.features.all.assetlist

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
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
import cafe.adriel.voyager.navigator.bottomSheet.LocalBottomSheetNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.BaseActivity
import com.tormetor.android.stocks.features.all.assetlist.filter.AssetListFilter
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorProvider
import com.tormetor.android.stocks.ui.appbar.CollapsingHeaderScaffold
import com.tormetor.android.stocks.ui.button.PrimaryButton
import com.tormetor.android.stocks.ui.search.bar.SearchBar as AssetSearchBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.google.android.gms.internal.mlkit_common.q_2
import com.google.android.gms.internal.mlkit_vision_common.g8_2
import com.google.android.gms.internal.mlkit_vision_common.i8_2
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Screen.AssetListFilterLayout(
    modifier: Modifier = Modifier,
    showCreatePlanButton: Boolean,
    onCreatePlanClick: () -> Unit,
    header: State<AssetListHeader>,
    onFilterApply: (String) -> Unit,
    onBack: () -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onChipClick: (String) -> Unit,
    onFilterClick: () -> Unit,
    onFilterDismiss: () -> Unit,
    onAssetClick: (Context, String) -> Unit,
    onError: suspend (Throwable) -> Unit,
    onAction: (Screen?) -> Unit
) {
    val scope = rememberCoroutineScope()
    // confirmValueChange always returns true, so the sheet never refuses a state change. Any move
    // to Hidden, whether by swipe, scrim tap, back press or code, reports onFilterDismiss before
    // the change is applied.
    val sheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = { newValue ->
            if (newValue == ModalBottomSheetValue.Hidden) {
                onFilterDismiss()
            }
            true
        }
    )
    // The same sheetState goes to AssetListFilter and to the filter-click handler below, so
    // showing it here opens the sheet that AssetListFilter draws around the scaffold.
    AssetListFilter(this, onFilterApply, onError, modifier, sheetState) {
        AssetListScaffold(
            showCreatePlanButton = showCreatePlanButton,
            onCreatePlanClick = onCreatePlanClick,
            header = header,
            onBack = onBack,
            onAssetClick = onAssetClick,
            onSearchQueryChange = onSearchQueryChange,
            onChipClick = onChipClick,
            // Notifies the caller, then opens the filter sheet
            onFilterClick = {
                onFilterClick()
                scope.launch { sheetState.show() }
            },
            onAction = onAction
        )
    }
}

@Composable
fun Screen.AssetListScreen(
    uiState: State<AssetListUiState>,
    onCreatePlanClick: () -> Unit,
    onBack: () -> Unit,
    onOpenScreen: (Screen) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onChipClick: (String) -> Unit,
    onLearnMoreClick: () -> Unit,
    onContactSupportClick: () -> Unit,
    onCloseBottomSheet: () -> Unit,
    onFilterApply: (String) -> Unit,
    onFilterClick: () -> Unit,
    onFilterDismiss: () -> Unit,
    onAssetClick: (Context, String) -> Unit,
    onError: suspend (Throwable) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // Remembered without keys, so it keeps following the first uiState passed in. The lambdas
    // below read its value when they run, so they see the latest state.
    val state = remember { derivedStateOf { uiState.value } }

    AssetListFilterLayout(
        modifier = modifier,
        header = remember { derivedStateOf { uiState.value.header } },
        showCreatePlanButton = remember { derivedStateOf { uiState.value.showCreatePlanButton } }.value,
        onAction = { target ->
            onCloseBottomSheet()
            when {
                // An explicit target wins. The support check runs only when no target is given,
                // and it reads state at click time, not at composition time.
                target != null -> onOpenScreen(target)
                state.value.isSupportAvailable(context) -> onContactSupportClick()
                else -> onLearnMoreClick()
            }
        },
        onCreatePlanClick = onCreatePlanClick,
        onFilterApply = onFilterApply,
        onBack = onBack,
        onSearchQueryChange = onSearchQueryChange,
        onChipClick = onChipClick,
        onFilterClick = onFilterClick,
        onFilterDismiss = onFilterDismiss,
        onAssetClick = onAssetClick,
        onError = onError
    )
}

@Composable
fun AssetListChips(
    tags: List<String>,
    onTagClick: (String) -> Unit
) {
    // Start and end padding keep the first and last chips aligned with the rest of the screen's
    // content while the row still scrolls edge to edge.
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXxSmall),
        contentPadding = PaddingValues(
            start = Dimens.spacingLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingSmall
        )
    ) {
        // Items are keyed by position, so a reordered chip list rebinds by index.
        items(tags) { tag ->
            Text(text = tag, modifier = Modifier.clickable { onTagClick(tag) })
        }
    }
}

@Composable
fun AssetListScaffold(
    modifier: Modifier = Modifier,
    showCreatePlanButton: Boolean,
    onCreatePlanClick: () -> Unit,
    header: State<AssetListHeader>,
    onBack: () -> Unit,
    onAssetClick: (Context, String) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onChipClick: (String) -> Unit,
    onFilterClick: () -> Unit,
    onAction: (Screen?) -> Unit
) {
    val context = LocalContext.current
    // Reading the header state here means this scaffold recomposes whenever the header changes.
    val currentHeader = header.value

    Scaffold(
        modifier = g8_2.p(modifier),
        scaffoldState = rememberScaffoldState()
    ) { paddingValues ->
        Column(modifier = Modifier.padding(paddingValues)) {
            Header(
                onBack,
                context,
                currentHeader,
                onAssetClick,
                onSearchQueryChange,
                onFilterClick,
                onChipClick,
                onAction,
                Modifier.weight(1f)
            )
            // The button is added only when the flag is set. Without it, the header fills the
            // whole column.
            if (showCreatePlanButton) {
                CreatePlanButton(onCreatePlanClick)
            }
        }
    }
}

@Composable
fun Screen.AssetListScreen(
    model: AssetListViewModel
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Precondition: this screen must be hosted in a BaseActivity, or the cast throws
    // ClassCastException.
    val activity = LocalContext.current as BaseActivity

    // Remembered without keys, so the navigator is built once with the activity seen on first
    // composition.
    val navigator = remember {
        AppNavigatorProvider.provideNavigator(model.navigator, activity)
    }

    // Keyed on activity, so a new activity instance gets a new error handler instead of one
    // holding the old activity.
    val onError = remember<suspend (Throwable) -> Unit>(activity) {
        { error -> activity.showError(error) }
    }

    // Keyed on model. The observer restarts only for a new model and is cancelled when this screen
    // leaves composition.
    LaunchedEffect(model) {
        model.observeEvents(lifecycleOwner, navigator, activity, onError)
    }

    val screenNavigator = LocalNavigator.currentOrThrow
    val bottomSheetNavigator = LocalBottomSheetNavigator.current

    AssetListScreen(
        model.state.collectAsState(),
        { model.onCreatePlanClick() },
        { if (!screenNavigator.pop()) activity.finish() },
        { target -> screenNavigator.push(target) },
        { query -> model.onSearchQueryChange(query) },
        { chip -> model.onChipClick(chip) },
        { activity.openLearnMore() },
        { activity.openSupport() },
        { bottomSheetNavigator.hide() },
        { filter -> model.onFilterApply(filter) },
        { model.onFilterClick() },
        { model.onFilterDismiss() },
        { _, asset -> model.onAssetClick(activity, asset) },
        onError
    )
}

@Composable
fun CreatePlanButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier) {
        Divider()
        PrimaryButton(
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

@Composable
fun EmptyAvailableCash(onFirst: () -> Unit, onSecond: () -> Unit, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingMedium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            style = q_2.q(16, 0, 0L, 6),
            text = stringResource(id = R.string.available_cash_filter_empty_message),
            textAlign = TextAlign.Center
        )
        TextButton(
            onClick = onFirst,
            modifier = Modifier.padding(top = Dimens.spacingXSmall),
            elevation = null
        ) {
        }
        Text(
            style = q_2.q(16, 0, 0L, 6),
            text = stringResource(id = R.string.available_cash_filter_empty_price_search_message),
            modifier = Modifier.padding(top = Dimens.spacingMediumLarge),
            textAlign = TextAlign.Center
        )
        TextButton(
            onClick = onSecond,
            modifier = Modifier.padding(top = Dimens.spacingXSmall),
            elevation = null
        ) {
        }
    }
}

@Composable
fun EmptyContent(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        style = q_2.q(18, 0, 0L, 6),
        modifier = modifier.padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall)
    )
}

@Composable
fun Header(
    onBack: () -> Unit,
    context: Context,
    header: AssetListHeader,
    onAssetClick: (Context, String) -> Unit,
    onSearchQueryChange: (String) -> Unit,
    onFilterClick: () -> Unit,
    onChipClick: (String) -> Unit,
    onAction: (Screen?) -> Unit,
    modifier: Modifier = Modifier
) {
    CollapsingHeaderScaffold(
        modifier = modifier,
        listContent = {
            items(header.assets) { asset ->
                Text(text = asset, modifier = Modifier.clickable { onAssetClick(context, asset) })
            }
        },
        title = {
            SectionTitle(header.title, header.showAllocations, onFilterClick)
        },
        emptyContent = {
            if (header.assets.isEmpty()) {
                // Shown only for an empty asset list. Both buttons open the filter sheet.
                EmptyAvailableCash(onFilterClick, onFilterClick)
            }
        },
        searchContent = {
            SearchBar(header.search, onSearchQueryChange)
            AssetListChips(header.chips, onChipClick)
        },
        navigationIcon = {
            IconButton(onClick = onBack) {
                Icon(Icons.Filled.ArrowBack, contentDescription = null)
            }
        },
        onAction = onAction
    )
}

@Composable
fun SearchBar(
    query: SearchAction,
    onQueryChange: (String) -> Unit
) {
    AssetSearchBar(
        query.query,
        { onQueryChange(it) },
        { onQueryChange("") },
        {},
        Modifier
            .padding(horizontal = Dimens.spacingLarge)
            .padding(bottom = Dimens.spacingSmall)
    )
}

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
            style = i8_2.A(20, 0, 0L, 6),
            modifier = Modifier.weight(1f)
        )
        // The allocations link appears only when showAllocations is set. Its click goes to the
        // handler passed in, which Header wires to opening the filter.
        if (showAllocations) {
            Row(
                modifier = Modifier.clickable(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(Dimens.spacingXxxSmall),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.asset_list_plan_header_allocations),
                    style = i8_2.A(16, 0, 0L, 6),
                    color = MaterialTheme.colors.g()
                )
                Icon(
                    painter = painterResource(R.drawable.ic_info),
                    contentDescription = null,
                    tint = MaterialTheme.colors.g()
                )
            }
        }
    }
}
