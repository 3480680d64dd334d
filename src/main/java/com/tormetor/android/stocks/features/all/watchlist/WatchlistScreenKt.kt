package com.tormetor.android.stocks.features.all.watchlist

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.Q
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.textPrimary
import com.google.android.gms.internal.mlkit_common.q
import com.google.android.gms.internal.mlkit_vision_common.A
import app.viewmodel.HiltViewModelFactory

@Composable
fun Screen.WatchlistScreen(
    onLoadError: suspend (String) -> Unit,
    snackbarHostState: SnackbarHostState,
    viewModel: WatchlistViewModel = getViewModel(),
    // Activity-scoped, so the tab bar shares one instance with the hosting activity
    tabBarViewModel: TabBarViewModel = LocalContext.current.let { context ->
        remember(TabBarViewModel::class) {
            val activity = context.findComponentActivity()
            val factory = HiltViewModelFactory.createInternal(activity, activity.defaultViewModelProviderFactory)
            // The provider returns the instance already in the activity's store, or creates one
            // with the given factory and extras.
            ViewModelProvider(
                activity.viewModelStore,
                factory,
                activity.defaultViewModelCreationExtras,
            )[TabBarViewModel::class.java]
        }
    },
    listState: LazyListState = rememberLazyListState(),
    navigator: Navigator = LocalNavigator.currentOrThrow,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effect starts once per composition, but events are collected only while the lifecycle is
    // at least STARTED. Collection is cancelled on stop and starts again on the next start.
    LaunchedEffect(Unit) {
        lifecycleOwner.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    is WatchlistEvent.LoadError -> onLoadError(event.message)
                    is WatchlistEvent.ItemRemoved -> showUndoSnackbar(context, snackbarHostState) {
                        // Undo re-follows the item that was just removed.
                        viewModel.follow(event.item)
                    }
                    is WatchlistEvent.OpenScreen -> navigator.push(event.screen)
                    WatchlistEvent.ShowExplore -> tabBarViewModel.selectExplore()
                    // This suspends until the scroll animation ends, so the next event is handled
                    // only after that.
                    WatchlistEvent.ScrollToTop -> listState.animateScrollToItem(index = 0)
                }
            }
        }
    }

    // This hands off to the stateless overload, which takes the watchlist as a State and the view
    // model actions as callbacks.
    WatchlistScreen(
        listState = listState,
        state = viewModel.watchlist.collectAsState(),
        onItemClick = viewModel::onItemClick,
        onRemoveFromList = viewModel::removeFromList,
        onFindClick = viewModel::onFindClick,
        onAlertsClick = { navigator.push(PriceAlertsScreen()) },
        onFollowClick = viewModel::follow,
    )
}

@Composable
fun WatchlistScreen(
    listState: LazyListState,
    state: State<WatchlistScreenState>,
    onItemClick: (FollowedSecurityItem) -> Unit,
    onRemoveFromList: (FollowedSecurityItem) -> Unit,
    onFindClick: () -> Unit,
    onAlertsClick: () -> Unit,
    onFollowClick: (FollowedSecurityItem) -> Unit,
) {
    Box {
        // Any state other than Loading or Loaded draws an empty Box.
        when (val value = state.value) {
            WatchlistScreenState.Loading -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingBar()
            }

            is WatchlistScreenState.Loaded -> WatchlistColumn(
                listState = listState,
                state = value,
                onItemClick = onItemClick,
                onRemoveFromList = onRemoveFromList,
                onFindClick = onFindClick,
                onAlertsClick = onAlertsClick,
                onFollowClick = onFollowClick,
            )

            else -> Unit
        }
    }
}

@Composable
fun WatchlistEmptyContainer(onFindClick: () -> Unit) = Column(
    modifier = Modifier
        .testTag(tag = "watchlist_empty_container")
        .padding(
            start = Dimens.spacingLarge,
            top = Dimens.spacingExtraLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingBig,
        ),
) {
    // The illustration is decorative, so it has no content description and is skipped by
    // accessibility services.
    Image(
        painter = painterResource(id = R.drawable.ic_illustrations_check_mail),
        contentDescription = null,
        modifier = Modifier
            .size(200.dp)
            .align(Alignment.CenterHorizontally),
        alignment = Alignment.Center,
    )
    Spacer(modifier = Modifier.height(height = Dimens.spacingBig))
    Text(
        text = stringResource(id = R.string.vertical_following_empty_label_title),
        modifier = Modifier.align(Alignment.CenterHorizontally),
        color = MaterialTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = A(20),
    )
    Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))
    Text(
        text = stringResource(id = R.string.vertical_following_empty_label_message),
        color = MaterialTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = q(18),
    )
    Spacer(modifier = Modifier.height(height = Dimens.spacingDefault))
    primaryButton(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = stringResource(id = R.string.vertical_following_empty_button_find),
        onClick = onFindClick,
    )
}

@Composable
fun WatchlistColumn(
    listState: LazyListState,
    state: WatchlistScreenState.Loaded,
    onItemClick: (FollowedSecurityItem) -> Unit,
    onRemoveFromList: (FollowedSecurityItem) -> Unit,
    onFindClick: () -> Unit,
    onAlertsClick: () -> Unit,
    onFollowClick: (FollowedSecurityItem) -> Unit,
) {
    // Keyed on the items list, so the flag is rebuilt when a new list arrives.
    val isEmpty by remember(state.items) { derivedStateOf { state.items.isEmpty() } }
    val showAlerts by remember { derivedStateOf { state.showAlerts } }
    val showCrypto by remember { derivedStateOf { state.showCrypto } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = "watchlist_column"),
        state = listState,
    ) {
        // Rows come first, then the empty placeholder, then the two section headers. The headers
        // are shown even when the list is empty.
        items(items = state.items) { item ->
            WatchlistItem(
                item = item,
                onItemClick = onItemClick,
                onRemoveFromList = onRemoveFromList,
            )
        }
        // The placeholder appears only when there are no rows, above the section headers.
        if (isEmpty) {
            item { WatchlistEmptyContainer(onFindClick = onFindClick) }
        }
        // Only the alerts header is clickable. The crypto header just shows its expanded state.
        item {
            WatchlistSectionHeader(
                title = stringResource(id = R.string.vertical_following_section_alerts),
                expanded = showAlerts,
                modifier = Modifier.clickable(onClick = onAlertsClick),
            )
        }
        item {
            WatchlistSectionHeader(
                title = stringResource(id = R.string.vertical_following_section_crypto),
                expanded = showCrypto,
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WatchlistItem(
    item: FollowedSecurityItem,
    onItemClick: (FollowedSecurityItem) -> Unit,
    onRemoveFromList: (FollowedSecurityItem) -> Unit,
) {
    val currentItem = remember(item) { item }
    // This is set once, when the swipe reaches DismissedToStart. Nothing in this composable resets
    // it.
    var dismissed by remember { mutableStateOf(false) }
    // Every state change is accepted. Only a completed end-to-start dismissal marks the item.
    val dismissState = rememberDismissState(
        confirmStateChange = {
            if (it == DismissValue.DismissedToStart) dismissed = true
            true
        },
    )
    // The background is the error colour while swiping. After dismissal it animates to primary.
    val targetColor = if (dismissed) MaterialTheme.colors.primary else MaterialTheme.colors.error
    // The item is removed once the colour change after the swipe has finished animating
    val color by animateColorAsState(
        targetValue = targetColor,
        finishedListener = { onRemoveFromList(item) },
    )
    // Only end-to-start swipes are allowed, and the row has to travel half its width before it
    // counts as dismissed.
    SwipeToDismiss(
        state = dismissState,
        modifier = Modifier.testTag(tag = "swipe_to_dismiss"),
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = { FractionalThreshold(0.5f) },
        background = {
            WatchlistItemBackground(modifier = Modifier.background(color = color))
        },
        dismissContent = {
            WatchlistItemContent(item = currentItem, onItemClick = onItemClick)
        },
    )
}

@Composable
fun WatchlistItemBackground(modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .fillMaxSize()
        .padding(horizontal = Dimens.spacingLarge),
    contentAlignment = Alignment.CenterEnd,
) {
    Icon(
        painter = painterResource(id = R.drawable.ic_search_clear),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}

@Composable
fun WatchlistItemContent(
    item: FollowedSecurityItem,
    onItemClick: (FollowedSecurityItem) -> Unit,
) = with(receiver = item) {
    // When hidePrice is set, both the bid and the performance figure fall back to "-".
    val bid = if (!hidePrice) bid else null
    ItemRow(
        title = name,
        subtitle = bid ?: "-",
        trailing = securityTypeLabel?.let { Q(it) },
        detail = when {
            // The performance value is used only when prices are shown. A null value also shows
            // "-".
            !hidePrice -> performanceAfterClosing
            else -> null
        } ?: "-",
        modifier = Modifier
            .background(color = MaterialTheme.colors.primary)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        onClick = { onItemClick(item) },
    )
}

@Composable
fun WatchlistSectionHeader(
    title: String,
    expanded: Boolean,
    modifier: Modifier = Modifier,
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .padding(top = Dimens.spacingDefault, bottom = Dimens.spacingMedium)
        .padding(horizontal = Dimens.spacingLarge)
        .semantics { contentDescription = title },
    verticalAlignment = Alignment.CenterVertically,
) {
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colors.textPrimary,
        style = A(20),
    )
    // The arrow has no description of its own, because the row's semantics already announce the
    // title. It points the other way (180°) when expanded.
    Icon(
        painter = painterResource(id = R.drawable.ic_dropdown_arrow),
        contentDescription = null,
        modifier = Modifier
            .rotate(if (expanded) 180f else 0f)
            .padding(horizontal = Dimens.spacingSmall),
        tint = MaterialTheme.colors.textPrimary,
    )
}

suspend fun showUndoSnackbar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    onUndo: () -> Unit,
) {
    // This suspends until the snackbar is dismissed, times out, or its action is tapped.
    val result = snackbarHostState.showSnackbar(
        message = context.getString(R.string.vertical_following_stock_unfollowed_message),
        actionLabel = context.getString(R.string.vertical_following_stock_unfollowed_button_undo),
        duration = SnackbarDuration.Long,
    )
    // Undo runs only if the action was tapped. A timeout or dismissal keeps the item removed.
    if (result == SnackbarResult.ActionPerformed) {
        onUndo()
    }
}
