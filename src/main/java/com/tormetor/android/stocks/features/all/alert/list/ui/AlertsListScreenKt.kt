package com.tormetor.android.stocks.features.all.alert.list.ui

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.DismissDirection
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberDismissState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.features.all.alert.detail.AlertDetailContract
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.features.all.alert.list.AlertsScreenState
import com.tormetor.android.stocks.features.all.widget.compose.ThemedSnackbarHost
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.Corners
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.ToolbarScreen
import com.tormetor.android.stocks.ui.theme.cardBackground
import com.tormetor.android.stocks.ui.theme.cardBorder
import com.google.android.gms.internal.mlkit_common.q
import com.google.android.gms.internal.mlkit_vision_common.A
import com.google.android.gms.internal.mlkit_vision_common.p
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.flow.Flow

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlertsColumn(
    errorFlow: Flow<String>,
    listState: LazyListState,
    isLoading: Boolean,
    activeAlerts: List<Alert>,
    triggeredAlerts: List<Alert>,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (Alert) -> Unit,
    formatter: LocalizedFormatter
) {
    // Section order is active alerts, then triggered alerts, then the loader row. A section whose
    // list is empty is left out together with its header.
    LazyColumn(
        modifier = Modifier
            .testTag("LIST_TAG")
            .fillMaxSize(),
        state = listState,
        verticalArrangement = Arrangement.spacedBy(space = dimensionResource(id = R.dimen.margin_regular)),
        contentPadding = PaddingValues(
            top = dimensionResource(id = R.dimen.margin_small),
            bottom = 120.dp
        ),
        content = {
            if (activeAlerts.isNotEmpty()) {
                item {
                    Header(text = stringResource(id = R.string.price_alerts_list_screen_active_section_header))
                }
                // Active alerts are shown as plain rows. Only triggered alerts can be removed by
                // swiping.
                items(
                    items = activeAlerts,
                    key = { item: Alert -> item.id },
                    itemContent = { item: Alert ->
                        AlertItem(
                            title = formatter.formatMoneyString(
                                value = item.value,
                                currency = item.currency
                            ),
                            state = Alert.AlertState.CREATED,
                            subtitle = formatter.formatDate(item.createdAt),
                            onClick = { onAlertClick.invoke(item) },
                            modifier = Modifier.animateItemPlacement()
                        )
                    }
                )
            }

            if (triggeredAlerts.isNotEmpty()) {
                item {
                    Header(text = stringResource(id = R.string.price_alerts_list_screen_triggered_section_header))
                }
                // The dismiss state is remembered per key, so a swiped row keeps its state when
                // other rows move.
                items(items = triggeredAlerts, key = { item: Alert -> item.id }) { item: Alert ->
                    DismissibleAlert(
                        item,
                        errorFlow,
                        onAlertDelete,
                        modifier = Modifier.animateItemPlacement()
                    ) {
                        // The placement animation sits on the outer DismissibleAlert. The inner
                        // item therefore keeps its default modifier.
                        AlertItem(
                            title = formatter.formatMoneyString(
                                value = item.value,
                                currency = item.currency
                            ),
                            state = Alert.AlertState.TRIGGERED,
                            subtitle = formatter.formatDate(item.createdAt),
                            onClick = { onAlertClick.invoke(item) },
                        )
                    }
                }
            }

            if (isLoading) {
                // This row is added after the alert sections rather than replacing them.
                item {
                    Loader()
                }
            }
        }
    )
}

@Composable
fun AlertsEmptyView() {
    Box(
        modifier = Modifier
            .padding(dimensionResource(id = R.dimen.margin_regular))
            .fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = stringResource(id = R.string.price_alerts_list_screen_empty),
            textAlign = TextAlign.Center,
            style = q(16)
        )
    }
}

@Composable
fun AlertsListScreen(
    uiState: State<AlertsScreenState>,
    errorState: Flow<String>,
    showCryptoDisclaimerState: State<Boolean>,
    onBackClick: () -> Unit,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (Alert) -> Unit,
    onAlertUpdated: Flow<Unit>,
    formatter: LocalizedFormatter,
    modifier: Modifier = Modifier
) {
    // Reading .value here makes the screen recompose whenever either state changes.
    val state = uiState.value
    val showCryptoDisclaimer = showCryptoDisclaimerState.value
    val listState = rememberLazyListState()
    ToolbarScreen(
        modifier = modifier.p(),
        title = {
            Text(text = stringResource(id = R.string.app_settings_group_alerts_item))
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
            }
        }
    ) {
        ScreenContent(
            screenState = state,
            errorState = errorState,
            isLoading = showCryptoDisclaimer,
            onAlertClick = onAlertClick,
            onAlertDelete = onAlertDelete,
            onAlertUpdated = onAlertUpdated,
            listState = listState,
            formatter = formatter
        )
    }
}

@Composable
fun AlertsListScreen(
    viewModel: AlertsListViewModel,
    onBackClick: () -> Unit
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // This screen must be hosted in a StocksActivity. Any other context makes the cast throw.
    val activity = LocalContext.current as StocksActivity
    // The detail screen's result is passed straight to the view model once it returns.
    val updateAlert = rememberLauncherForActivityResult(AlertDetailContract()) { result ->
        viewModel.onAlertUpdated(result)
    }

    // Keyed on viewModel, so collection restarts only when the view model changes.
    // flowWithLifecycle collects only while the lifecycle is at least STARTED, so the detail
    // screen is never launched from a stopped screen.
    LaunchedEffect(viewModel) {
        viewModel.openAlertDetail
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { alert -> updateAlert.launch(alert) }
    }

    AlertsListScreen(
        uiState = viewModel.uiState.collectAsState(),
        errorState = viewModel.errors,
        showCryptoDisclaimerState = viewModel.showCryptoDisclaimer.collectAsState(),
        onBackClick = onBackClick,
        onAlertClick = { alert -> viewModel.onAlertClick(alert) },
        onAlertDelete = { alert -> viewModel.onAlertDelete(alert) },
        onAlertUpdated = viewModel.alertUpdated,
        formatter = viewModel.formatter,
    )
}

@Composable
fun Header(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier,
        style = A(20)
    )
}

@Composable
fun AlertItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    state: Alert.AlertState,
    modifier: Modifier = Modifier,
) {
    // The background is applied before the padding, so it also covers the horizontal inset around
    // the card.
    Card(
        modifier = modifier
            .background(MaterialTheme.colors.a())
            .padding(horizontal = Dimens.listItemHorizontalPadding)
            .fillMaxWidth(),
        shape = RoundedCornerShape(Corners.card),
        backgroundColor = MaterialTheme.colors.cardBackground,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        elevation = 0.dp
    ) {
        // Only the text column is clickable, not the card's whole area.
        Column(modifier = Modifier.clickable(onClick = onClick)) {
            Text(text = title)
            Text(text = subtitle)
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun DismissibleAlert(
    alert: Alert,
    errorFlow: Flow<String>,
    onDelete: (Alert) -> Unit,
    modifier: Modifier = Modifier,
    directions: Set<DismissDirection> = setOf(DismissDirection.EndToStart),
    content: @Composable () -> Unit
) {
    val dismissState = rememberDismissState()
    // Only an EndToStart dismiss calls onDelete. Adding other entries to directions lets a row be
    // swiped away without deleting it.
    if (dismissState.isDismissed(DismissDirection.EndToStart)) {
        onDelete.invoke(alert)
        // Bring the item back if deleting it fails
        LaunchedEffect(alert) {
            errorFlow.collect { dismissState.reset() }
        }
    }
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = directions,
        background = {
            Box(
                modifier = modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.error)
            )
        },
        dismissContent = { content() }
    )
}

@Composable
fun Loader() {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .testTag("LOADING_BAR"),
        contentAlignment = Alignment.Center
    ) {
        LoadingBar()
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun ScreenContent(
    screenState: AlertsScreenState,
    errorState: Flow<String>,
    isLoading: Boolean,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (Alert) -> Unit,
    onAlertUpdated: Flow<Unit>,
    listState: LazyListState,
    formatter: LocalizedFormatter,
    modifier: Modifier = Modifier
) {
    // The scaffold state is used only for its snackbar host. No Scaffold is built here.
    val scaffoldState = rememberScaffoldState()
    val activeAlerts = screenState.activeAlerts
    val triggeredAlerts = screenState.triggeredAlerts
    val confirmationLabel = stringResource(id = R.string.notification_created_confirmation_label)
    // The host state is remembered, so this collector runs for as long as the content stays
    // composed. showSnackbar suspends until the snackbar goes away, so later updates wait their
    // turn.
    LaunchedEffect(scaffoldState.snackbarHostState) {
        onAlertUpdated.collect {
            scaffoldState.snackbarHostState.showSnackbar(confirmationLabel)
        }
    }
    Box(modifier = modifier) {
        // Only a change of showLoader is animated. Switching between the empty view and the list
        // happens inside one target state, so it is not.
        AnimatedContent(targetState = screenState.showLoader) { showLoader ->
            if (showLoader) {
                Loader()
            } else if (activeAlerts.isEmpty() && triggeredAlerts.isEmpty()) {
                AlertsEmptyView()
            } else {
                AlertsColumn(
                    errorFlow = errorState,
                    listState = listState,
                    isLoading = isLoading,
                    activeAlerts = activeAlerts,
                    triggeredAlerts = triggeredAlerts,
                    onAlertClick = onAlertClick,
                    onAlertDelete = onAlertDelete,
                    formatter = formatter
                )
            }
        }
        // The host is placed after the content, so it draws above the list in the Box.
        ThemedSnackbarHost(scaffoldState.snackbarHostState, modifier)
    }
}
