/*
 * Builds the Compose UI for a watchlist of followed securities. WatchlistScreen reads its view
 * models, list state and navigator, starts one launched effect with them, and hands the collected
 * view-model state and click handlers to WatchlistContent. WatchlistContent shows a centred loader
 * for the default source, a lazy column for a Loaded state, and nothing otherwise. WatchlistColumn
 * derives empty, alerts and crypto flags from the state and passes them, with the callbacks, into
 * the column content. Each row is a swipe-to-dismiss item whose unfollow callback goes to a colour
 * animation's finished listener, and showUndoSnackbar runs an undo callback only when its action
 * is pressed.
 */
package com.tormetor.android.stocks.features.all.watchlist

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import cafe.adriel.voyager.core.screen.Screen
import cafe.adriel.voyager.hilt.getViewModel
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.social.FollowedSecurityItem
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.tabbar.TabBarViewModel
import com.tormetor.android.stocks.ui.asset.ItemRow
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.textPrimary
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle

@Composable
internal fun WatchlistScreen(
    screen: Screen,
    showAlert: suspend (HttpError) -> AlertResult,
    snackbarHostState: SnackbarHostState,
    viewModel: WatchlistViewModel = screen.getViewModel(),
    // Activity-scoped, so the tab bar shares one instance with the hosting activity
    tabBarViewModel: TabBarViewModel = viewModel(LocalContext.current as ComponentActivity),
    listState: LazyListState = rememberLazyListState(),
    navigator: Navigator = LocalNavigator.currentOrThrow,
) {
    // Composition locals can only be read in composable scope, so the context and lifecycle owner
    // are captured here and passed into the suspend effect below.
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // The effects start once per composition: events are collected for as long as the screen is
    // shown, the data is loaded and the socket updates collected while resumed.
    LaunchedEffect(Unit) {
        // Because the key is Unit, the effect keeps the arguments from the first composition;
        // later parameter changes, such as a different snackbar host or navigator, do not reach
        // the running effect.
        watchlistScreenEffects(
            lifecycleOwner, tabBarViewModel, listState, viewModel, navigator, context,
            snackbarHostState, showAlert,
        )
    }

    // The state is passed as a State object rather than its value, so reading it happens inside
    // WatchlistContent and a new emission recomposes that subtree instead of this whole screen.
    WatchlistContent(
        listState = listState,
        state = viewModel.state.collectAsState(),
        onSecurityClick = WatchlistStockClickHandler(viewModel),
        onItemUnfollowed = WatchlistStockSwipeHandler(viewModel),
        onEmptyActionClick = WatchlistEmptyActionHandler(viewModel),
        onAlertCardClick = WatchlistAlertsClickHandler(navigator),
        onHeaderClick = WatchlistHeaderClickHandler(viewModel),
    )
}

@Composable
internal fun WatchlistContent(
    listState: LazyListState,
    state: State<WatchlistSource>,
    onSecurityClick: (FollowedSecurityItem) -> Unit,
    onItemUnfollowed: (FollowedSecurityItem) -> Unit,
    onEmptyActionClick: () -> Unit,
    onAlertCardClick: () -> Unit,
    onHeaderClick: (SecurityType) -> Unit,
) {
    Box {
        // Reading state.value here ties recomposition to this when; a source that is neither the
        // default instance nor Loaded leaves the Box empty.
        when (val value = state.value) {
            // Matched by equality against the shared default instance, which stands for the
            // not-yet-loaded state and shows the loader.
            WatchlistDefaultSource.instance -> Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center,
            ) {
                LoadingBar()
            }

            is Loaded -> WatchlistColumn(
                listState = listState,
                state = value,
                onSecurityClick = onSecurityClick,
                onItemUnfollowed = onItemUnfollowed,
                onEmptyActionClick = onEmptyActionClick,
                onAlertCardClick = onAlertCardClick,
                onHeaderClick = onHeaderClick,
            )

            else -> Unit
        }
    }
}

/**
 * Empty-state layout: a centred illustration, a bold title, a message and a primary button that
 * calls onEmptyActionClick.
 */
@Composable
fun WatchlistEmptyContainer(onEmptyActionClick: () -> Unit) = Column(
    modifier = Modifier
        .testTag(tag = "watchlist_empty_container")
        .padding(
            start = Dimens.spacingLarge,
            top = Dimens.spacingExtraLarge,
            end = Dimens.spacingLarge,
            bottom = Dimens.spacingBig,
        ),
) {
    // A null contentDescription marks the illustration as decorative for accessibility services.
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
        style = boldTextStyle(20),
    )
    Spacer(modifier = Modifier.height(height = Dimens.spacingMedium))
    // Unlike the title, this text has no align modifier; it is centred only within its own width,
    // which matters when the message is shorter than the column.
    Text(
        text = stringResource(id = R.string.vertical_following_empty_label_message),
        color = MaterialTheme.colors.textPrimary,
        textAlign = TextAlign.Center,
        style = regularTextStyle(18),
    )
    Spacer(modifier = Modifier.height(height = Dimens.spacingDefault))
    primaryButton(
        modifier = Modifier.align(Alignment.CenterHorizontally),
        text = stringResource(id = R.string.vertical_following_empty_button_find),
        onClick = onEmptyActionClick,
    )
}

@Composable
internal fun WatchlistColumn(
    listState: LazyListState,
    state: Loaded,
    onSecurityClick: (FollowedSecurityItem) -> Unit,
    onItemUnfollowed: (FollowedSecurityItem) -> Unit,
    onEmptyActionClick: () -> Unit,
    onAlertCardClick: () -> Unit,
    onHeaderClick: (SecurityType) -> Unit,
) {
    // Keyed on the state, so the flags are rebuilt when a new state arrives.
    val isEmpty = remember(state) { derivedStateOf(WatchlistIsEmptyLambda(state)) }
    val showAlerts = remember(state) { derivedStateOf(WatchlistShowAlertsLambda(state)) }
    val showCrypto = remember(state) { derivedStateOf(WatchlistShowCryptoLambda(state)) }

    // The three flags go in as State objects, so their values are read when the list content runs
    // rather than here.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .testTag(tag = "watchlist_column"),
        state = listState,
        content = WatchlistLazyColumnContent(
            state, onHeaderClick, onSecurityClick, onItemUnfollowed, isEmpty, onEmptyActionClick,
            showAlerts, onAlertCardClick, showCrypto,
        ),
    )
}

/**
 * A row that can only be swiped from end to start; the unfollow callback is tied to the colour
 * animation, not called directly from the swipe.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun WatchlistItem(
    item: FollowedSecurityItem,
    onSecurityClick: (FollowedSecurityItem) -> Unit,
    onItemUnfollowed: (FollowedSecurityItem) -> Unit,
) {
    // Remembered without a key, so the flag belongs to this item's slot in the composition; it is
    // handed to the dismiss listener and is the only link between the swipe and the colour target
    // below.
    val itemDeleted = remember { mutableStateOf(false) }
    val dismissState = rememberDismissState(confirmStateChange = WatchlistItemDismissListener(itemDeleted))
    // While the flag is false the target is the error colour; switching it to true changes the
    // target to primary, which starts the animation whose finish calls the listener holding
    // onItemUnfollowed.
    val targetColor = if (itemDeleted.value) MaterialTheme.colors.primary else MaterialTheme.colors.error
    // The item is removed once the colour change after the swipe has finished animating
    val color = animateColorAsState(
        targetValue = targetColor,
        finishedListener = WatchlistItemColorListener(onItemUnfollowed, item),
    )
    // The background lambda receives the animated colour State, and the single EndToStart
    // direction matches the end-aligned icon in WatchlistItemBackground.
    SwipeToDismiss(
        state = dismissState,
        modifier = Modifier.testTag(tag = "swipe_to_dismiss"),
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = WatchlistItemDismissStateLambda,
        background = { WatchlistItemBackgroundLambda(color)(this) },
        dismissContent = { WatchlistItemContentLambda(item, onSecurityClick)(this) },
    )
}

/**
 * The icon is aligned to the end so it sits in the strip uncovered by an end-to-start swipe; the
 * caller's modifier is applied first, before fill and padding.
 */
@Composable
fun WatchlistItemBackground(modifier: Modifier = Modifier) = Box(
    modifier = modifier
        .fillMaxSize()
        .padding(horizontal = Dimens.spacingLarge),
    contentAlignment = Alignment.CenterEnd,
) {
    // Tinted with primary, the same colour the swipe background animates to after a deletion.
    Icon(
        painter = painterResource(id = R.drawable.ic_search_clear),
        contentDescription = null,
        tint = MaterialTheme.colors.primary,
    )
}

/**
 * Inside with(item), name, bid, hidePrice and the labels are the item's own properties.
 */
@Composable
fun WatchlistItemContent(
    item: FollowedSecurityItem,
    onSecurityClick: (FollowedSecurityItem) -> Unit,
) = with(receiver = item) {
    val context = LocalContext.current
    // When hidePrice is true both the value and its label show "-"; a null securityTypeLabel
    // leaves nameLabel null. The row is painted in primary so it covers the swipe background while
    // in place.
    ItemRow(
        name = name,
        info = if (!hidePrice) bid else "-",
        nameLabel = securityTypeLabel?.let { context.unbox(it) },
        // The performance value is used only when prices are shown.
        infoLabel = if (!hidePrice) performanceAfterClosing else "-",
        modifier = Modifier
            .background(color = MaterialTheme.colors.primary)
            .padding(horizontal = Dimens.spacingLarge, vertical = Dimens.spacingSmall),
        onClick = WatchlistItemClickListener(onSecurityClick, item),
    )
}

/**
 * Header row whose semantics are built from the title; the caller's modifier comes first, then
 * vertical and horizontal padding are added on top of each other.
 */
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
        .semantics(properties = WatchlistSectionHeaderSemantics(title)),
    verticalAlignment = Alignment.CenterVertically,
) {
    // Weight 1f lets the title take the remaining width and pushes the arrow to the end of the
    // row.
    Text(
        text = title,
        modifier = Modifier.weight(1f),
        color = MaterialTheme.colors.textPrimary,
        style = boldTextStyle(20),
    )
    // The arrow is turned 180 degrees when expanded and left unrotated when collapsed.
    Icon(
        painter = painterResource(id = R.drawable.ic_dropdown_arrow),
        contentDescription = null,
        modifier = Modifier
            .rotate(if (expanded) 180f else 0f)
            .padding(horizontal = Dimens.spacingSmall),
        tint = MaterialTheme.colors.textPrimary,
    )
}

/**
 * Not composable, so strings come from the given context; the call suspends until the long
 * snackbar is dismissed or its action pressed.
 */
suspend fun showUndoSnackbar(
    context: Context,
    snackbarHostState: SnackbarHostState,
    onUndo: () -> Unit,
) {
    val result = snackbarHostState.showSnackbar(
        message = context.getString(R.string.vertical_following_stock_unfollowed_message),
        actionLabel = context.getString(R.string.vertical_following_stock_unfollowed_button_undo),
        duration = SnackbarDuration.Long,
    )
    // A timeout or swipe-away returns Dismissed and leaves onUndo uncalled.
    if (result == SnackbarResult.ActionPerformed) {
        onUndo()
    }
}
