/*
 * Renders the price-alerts list screen with Jetpack Compose. The view-model overload of
 * AlertsListScreen starts the screen's effects and passes state flows and callbacks to the
 * stateless overload. That overload builds the top bar and hands everything to ScreenContent,
 * which picks a loader, an empty view or AlertsColumn from the loading flag and the two alert
 * lists. Each row of AlertsColumn is an AlertItem wrapped in DismissibleAlert. DismissibleAlert
 * calls the delete callback on a swipe and listens on a shared flow of market ids to restore a row
 * whose delete failed.
 */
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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.Text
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.domain.model.alert.Alert
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.features.all.alert.detail.OpenAlertContract
import com.tormetor.android.stocks.features.all.alert.list.AlertsListViewModel
import com.tormetor.android.stocks.features.all.alert.list.AlertsScreenState
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.theme.CornerRadius
import com.tormetor.android.stocks.ui.theme.Dimens
import com.tormetor.android.stocks.ui.theme.NavigationIconTopAppBar
import com.tormetor.android.stocks.ui.theme.cardBackground
import com.tormetor.android.stocks.ui.theme.cardBorder
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import app.money.format.LocalizedFormatter
import kotlinx.coroutines.flow.Flow

/**
 * Builds the lazy list of alert sections. It is reached only when at least one of the two lists
 * has items, so with no alerts at all the disclaimer is not shown either; ScreenContent shows
 * AlertsEmptyView instead.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AlertsColumn(
    errorFlow: Flow<String>,
    listState: LazyListState,
    showCryptoDisclaimer: Boolean,
    activeAlerts: List<Alert>,
    triggeredAlerts: List<Alert>,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (Alert) -> Unit,
    formatter: LocalizedFormatter
) {
    // Section order is active alerts, then triggered alerts, then the crypto disclaimer. A section
    // whose list is empty is left out together with its header.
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
                    // The size of the active list is the format argument, so with 3 active alerts
                    // the header string gets 3. The triggered header carries no count.
                    Header(text = stringResource(R.string.price_alerts_list_active_title, activeAlerts.size))
                }
                // Both sections can be removed by swiping; a failed delete brings the row back.
                items(
                    items = activeAlerts,
                    key = AlertsColumnKeyLambda,
                    itemContent = { item: Alert ->
                        DismissibleAlert(
                            item,
                            errorFlow,
                            onAlertDelete,
                            modifier = Modifier.animateItemPlacement()
                        ) {
                            AlertItem(
                                title = item.assetName,
                                subtitle = stringResource(
                                    R.string.price_alerts_list_active_target,
                                    formatter.format(item.alertPrice, AlertsColumnFormatLambda1)
                                ),
                                onClick = AlertsColumnClickLambda1(onAlertClick, item),
                                state = Alert.AlertState.ACTIVE,
                            )
                        }
                    }
                )
            }

            if (triggeredAlerts.isNotEmpty()) {
                item {
                    Header(text = stringResource(id = R.string.price_alerts_list_triggered_title))
                }
                // Keys from both sections share one LazyColumn, so they must be unique across
                // active and triggered alerts; LazyColumn throws on a duplicate key.
                items(items = triggeredAlerts, key = AlertsColumnIdLambda) { item: Alert ->
                    val triggerInfo = item.triggerInfo ?: return@items
                    DismissibleAlert(
                        item,
                        errorFlow,
                        onAlertDelete,
                        modifier = Modifier.animateItemPlacement()
                    ) {
                        AlertItem(
                            title = item.assetName,
                            subtitle = stringResource(
                                R.string.price_alerts_list_triggered_target,
                                formatter.format(triggerInfo.triggerPrice, AlertsColumnFormatLambda2)
                            ),
                            onClick = AlertsColumnClickLambda2(onAlertClick, item),
                            state = Alert.AlertState.TRIGGERED,
                        )
                    }
                }
            }

            if (showCryptoDisclaimer) {
                item(content = CryptoDisclaimerLambda)
            }
        }
    )
}

/**
 * Shown by ScreenContent only when loading has finished and both alert lists are empty; the text
 * is centred in the padded full-size box.
 */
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
            style = regularTextStyle(16)
        )
    }
}

/**
 * Stateless overload. It reads both State values here, so it recomposes whenever the screen state
 * or the disclaimer flag changes.
 */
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
    val state = uiState.value
    val showCryptoDisclaimer = showCryptoDisclaimerState.value
    // The list state is remembered above AnimatedContent, so the scroll position survives the list
    // leaving and coming back when loading toggles.
    val listState = rememberLazyListState()
    // The same scaffold state goes to the top bar and to ScreenContent, so the effect in
    // ScreenContent works with the snackbar host that this bar's scaffold owns.
    val scaffoldState = rememberScaffoldState()
    NavigationIconTopAppBar(
        modifier = modifier,
        scaffoldState = scaffoldState,
        title = {
            Text(text = stringResource(id = R.string.price_alerts_list_screen_title))
        },
        navigationIcon = { AlertsListBackIcon(onBackClick) }
    ) { padding ->
        ScreenContent(
            screenState = state,
            errorState = errorState,
            showCryptoDisclaimer = showCryptoDisclaimer,
            onAlertClick = onAlertClick,
            onAlertDelete = onAlertDelete,
            onAlertUpdated = onAlertUpdated,
            listState = listState,
            formatter = formatter,
            scaffoldState = scaffoldState,
            modifier = Modifier.padding(padding)
        )
    }
}

@Composable
fun AlertsListScreen(
    viewModel: AlertsListViewModel,
    onBackClick: () -> Unit
) {
    // Composition locals can only be read during composition, so the lifecycle owner and the
    // activity are captured here before the LaunchedEffect coroutine uses them.
    val lifecycleOwner = LocalLifecycleOwner.current
    // This screen must be hosted in a StocksBaseActivity. Any other context makes the cast throw.
    val activity = LocalContext.current as StocksBaseActivity
    // A created or edited alert is reported to the view model, which shows the confirmation.
    val updateAlert = rememberLauncherForActivityResult(OpenAlertContract()) { created ->
        if (created) viewModel.onAlertUpdated()
    }

    // Keyed on viewModel, so the effects restart only when the view model changes. Data is loaded
    // and the socket updates collected while resumed.
    LaunchedEffect(viewModel) {
        runAlertsListEffects(lifecycleOwner, viewModel, activity, updateAlert)
    }

    // deletedMarketIds becomes the error flow that every DismissibleAlert collects; a market id
    // emitted there resets the matching swiped row.
    AlertsListScreen(
        uiState = viewModel.state.collectAsState(),
        errorState = viewModel.deletedMarketIds,
        showCryptoDisclaimerState = viewModel.flag.collectAsState(),
        onBackClick = onBackClick,
        onAlertClick = alertClickHandler(viewModel),
        onAlertDelete = AlertsColumnDeleteLambda1(alertDeleteHandler(viewModel)),
        onAlertUpdated = viewModel.alertUpdates,
        formatter = viewModel.numberFormatter,
    )
}

@Composable
fun Header(text: String, modifier: Modifier = Modifier) {
    Text(
        text = text,
        modifier = modifier.padding(horizontal = dimensionResource(R.dimen.margin_regular)),
        style = boldTextStyle(20)
    )
}

/**
 * Card for one alert. The background is drawn before the horizontal padding, so the theme
 * background colour fills the margins beside the card.
 */
@Composable
fun AlertItem(
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    state: Alert.AlertState,
    modifier: Modifier = Modifier,
) {
    Card(
        modifier = modifier
            .background(MaterialTheme.colors.background)
            .padding(horizontal = Dimens.listItemHorizontalPadding)
            .fillMaxWidth(),
        shape = RoundedCornerShape(CornerRadius.medium),
        backgroundColor = MaterialTheme.colors.cardBackground,
        border = BorderStroke(1.dp, MaterialTheme.colors.cardBorder),
        elevation = 0.dp
    ) {
        // clickable comes before the inner padding, so a tap anywhere inside the card, padding
        // included, reaches onClick.
        Column(modifier = Modifier.clickable(onClick = onClick).padding(Dimens.spacingSmall)) {
            // An active alert shows the bell; a triggered one only its texts.
            if (state == Alert.AlertState.ACTIVE) {
                Icon(painter = painterResource(id = R.drawable.ic_bell_active), contentDescription = null)
            }
            Text(text = title)
            Text(text = subtitle)
        }
    }
}

/**
 * Wraps one row in a swipe container that allows only end-to-start swipes by default. Rows are
 * keyed, so the remembered dismiss state belongs to one alert and is not handed to another row.
 */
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
    if (dismissState.isDismissed(DismissDirection.EndToStart)) {
        // Because the effect is keyed on alert, the delete runs once when the row reaches the
        // dismissed state. It does not run again on each recomposition while the row stays
        // dismissed, only if a different alert value arrives.
        LaunchedEffect(alert) { onDelete.invoke(alert) }
    }
    // Bring the item back if deleting it fails: the failed market id comes back on errorFlow.
    LaunchedEffect(alert) {
        // Ids are compared by market id, so every row receives every emitted id and ignores those
        // that are not its own.
        errorFlow.collect { if (it == alert.marketId) dismissState.reset() }
    }
    // The background box fills the row with the theme's error colour, which shows behind the
    // content as it slides away.
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = directions,
        background = {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.error)
            )
        },
        dismissContent = { content() }
    )
}

/**
 * Full-size, centred loading bar; the test tag lets tests find it while isLoading is true.
 */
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
    showCryptoDisclaimer: Boolean,
    onAlertClick: (Alert) -> Unit,
    onAlertDelete: (Alert) -> Unit,
    onAlertUpdated: Flow<Unit>,
    listState: LazyListState,
    formatter: LocalizedFormatter,
    scaffoldState: ScaffoldState,
    modifier: Modifier = Modifier
) {
    val activeAlerts = screenState.activeAlerts
    val triggeredAlerts = screenState.triggeredAlerts
    // stringResource can only be called during composition, so the label is resolved here and then
    // passed into the coroutine.
    val confirmationLabel = stringResource(id = R.string.notification_created_confirmation_label)
    // Keyed on the snackbar host state, which stays the same while the scaffold state is
    // remembered, so recomposition does not restart the job.
    LaunchedEffect(scaffoldState.snackbarHostState) {
        ScreenContentUpdateJob(onAlertUpdated, scaffoldState, confirmationLabel).run()
    }
    Box(modifier = modifier) {
        // Only a change of isLoading is animated. Switching between the empty view and the list
        // happens inside one target state, so it is not.
        AnimatedContent(targetState = screenState.isLoading, label = "alerts") { showLoader ->
            if (showLoader) {
                Loader()
            } else if (activeAlerts.isEmpty() && triggeredAlerts.isEmpty()) {
                AlertsEmptyView()
            } else {
                AlertsColumn(
                    errorFlow = errorState,
                    listState = listState,
                    showCryptoDisclaimer = showCryptoDisclaimer,
                    activeAlerts = activeAlerts,
                    triggeredAlerts = triggeredAlerts,
                    onAlertClick = onAlertClick,
                    onAlertDelete = onAlertDelete,
                    formatter = formatter
                )
            }
        }
    }
}
