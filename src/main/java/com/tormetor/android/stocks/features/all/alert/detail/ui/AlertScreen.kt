/*
 * Builds the Compose UI of a price alert for one security: a top bar with close, asset link and
 * delete, and a price form with a number pad and percentage chips. AlertScreen places the top bar
 * over content wrapped in RequestNotifications, which shows a button to the system notification
 * settings while the "ALERTS" channel cannot post, and rechecks on every resume. TopBar and
 * PriceForm each derive their own small state from the screen's AlertUiState, so each recomposes
 * only when its own part changes. In AlertPriceForm the typed price is one raw string state shared
 * by the number pad, the chips and the formatted displays.
 */
package com.tormetor.android.stocks.features.all.alert.detail.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.money.format.LocalizedFormatter
import app.money.format.MoneyFormatter
import priceinput.PriceInputUtils
import com.tormetor.android.stocks.ui.theme.regularTextStyle
import com.tormetor.android.stocks.ui.theme.boldTextStyle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatter
import com.tormetor.android.stocks.features.all.alert.detail.AlertUiState
import com.tormetor.android.stocks.ui.button.ButtonState
import com.tormetor.android.stocks.ui.button.primaryButton
import com.tormetor.android.stocks.ui.loader.LoadingBar
import com.tormetor.android.stocks.ui.numberpad.NumberPad
import com.tormetor.android.stocks.ui.theme.Dimens
import java.math.BigDecimal
import java.math.RoundingMode

/** The price changes the chips offer, relative to the current price. */
enum class AlertPercentage(val value: BigDecimal) {
    /**
     * These are fractions of the price, not percents: the chip effect multiplies the current price
     * by one plus this value, so MINUS_10 gives 90% of it.
     */
    MINUS_10(BigDecimal("-0.10")),
    MINUS_5(BigDecimal("-0.05")),
    PLUS_5(BigDecimal("0.05")),
    PLUS_10(BigDecimal("0.10")),
}

/** The alert screen: the top bar over the price form, behind the notification request. */
@Composable
fun AlertScreen(
    uiState: State<AlertUiState>,
    onAssetClick: () -> Unit,
    onBackClick: () -> Unit,
    onSubmitAlert: (BigMoney) -> Unit,
    onDeleteAlert: () -> Unit,
    numberFormatter: LocalizedFormatter,
    modifier: Modifier = Modifier,
) {
    // The Scaffold's inner padding goes to the notification wrapper, which keeps the form clear of
    // the top bar; the channel checked there is "ALERTS".
    Scaffold(
        modifier = modifier,
        topBar = { TopBar(uiState = uiState, onAssetClick = onAssetClick, onBackClick = onBackClick, onDeleteClick = onDeleteAlert) },
    ) { padding ->
        RequestNotifications(
            modifier = Modifier.padding(padding),
            "ALERTS",
            content = { AlertScreenFormContent(uiState, numberFormatter, onSubmitAlert).invoke() },
        )
    }
}

/** The top bar of the alert screen, with its state taken from the screen's state. */
@Composable
fun TopBar(
    uiState: State<AlertUiState>,
    onAssetClick: () -> Unit,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This is keyed on the State object, not its value: the derived state is built once per
    // uiState holder and recomputed by AlertTopBarStateSource on reads, and readers are notified
    // only when the computed result changes.
    val state = remember(uiState) { derivedStateOf(AlertTopBarStateSource(uiState)) }
    AlertTopBar(state, onAssetClick, onBackClick, onDeleteClick, modifier)
}

/**
 * It reads state.value once through with, so title, showAssetLink, showDelete and isLoading below
 * are fields of that state, and any change to it recomposes the whole bar.
 */
@Composable
fun AlertTopBar(
    state: State<AlertTopBarState>,
    onAssetClick: () -> Unit,
    onBackClick: () -> Unit,
    onDeleteClick: () -> Unit,
    modifier: Modifier = Modifier,
) = with(state.value) {
    TopAppBar(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.background,
        elevation = Dimens.spacingNull,
        navigationIcon = {
            IconButton(onClick = onBackClick, modifier = Modifier.testTag("ALERT_CLOSE")) {
                Icon(painter = painterResource(R.drawable.ic_close), contentDescription = null)
            }
        },
        title = {
            Column {
                Text(text = title, style = boldTextStyle(14))
                // The link to the product page shows only when the screen was not opened from it.
                if (showAssetLink) {
                    Text(
                        text = stringResource(R.string.alert_view_asset_label),
                        modifier = Modifier.clickable(onClick = TopBarAssetClickLambda(onAssetClick)),
                        style = regularTextStyle(12),
                    )
                }
            }
        },
        actions = {
            // Delete shows only for an active alert, and is disabled while an action runs.
            if (showDelete) {
                IconButton(onClick = onDeleteClick, enabled = !isLoading, modifier = Modifier.testTag("ALERT_DELETE")) {
                    Icon(painter = painterResource(R.drawable.ic_delete), contentDescription = null)
                }
            }
        },
    )
}

/** The price form of the alert screen, for the security in the screen's state. */
@Composable
fun PriceForm(
    uiState: State<AlertUiState>,
    numberFormatter: LocalizedFormatter,
    onSubmitAlert: (BigMoney) -> Unit,
    modifier: Modifier = Modifier,
) {
    // numberFormatter must be a MoneyFormatter, or this cast throws ClassCastException; its format
    // settings are collected as Compose state.
    val currencySettings = (numberFormatter as MoneyFormatter).formatStateView.collectAsState()
    // This is remembered without a key, so the separator derivation is built once and follows
    // later currency-setting changes through the collected state.
    val decimalSeparator = remember { derivedStateOf(DecimalSeparatorState(currencySettings)) }
    // With no security info the form draws nothing and skips the state setup below.
    val securityInfo = PriceFormSecurityInfo(uiState).invoke() ?: return
    // This is rebuilt only when the security info changes; between such changes, the derived form
    // state follows uiState and the separator when read.
    val state = remember(securityInfo) {
        derivedStateOf(AlertPriceFormStateSource(securityInfo, uiState, decimalSeparator))
    }
    AlertPriceForm(state = state, numberFormatter = numberFormatter, onSubmitAlert = onSubmitAlert, modifier = modifier)
}

@Composable
fun AlertPriceForm(
    state: State<AlertPriceFormState>,
    numberFormatter: LocalizedFormatter,
    onSubmitAlert: (BigMoney) -> Unit,
    modifier: Modifier = Modifier,
) {
    val uiState = state.value
    // The same MoneyFormatter precondition as in PriceForm applies here.
    val currencySettings = (numberFormatter as MoneyFormatter).formatStateView.collectAsState()
    // This is remembered without a key, so the chip selection lasts across recompositions and is
    // lost only when the form leaves composition.
    val selectedPercentage = remember { SelectedPercentageProvider.invoke() }
    // The input starts from the active alert's price, and again whenever that price changes.
    val rawInputPrice = remember(uiState.activeAlertPrice) { RawInputPriceProvider(uiState, numberFormatter).invoke() }
    // Both derived prices are rebuilt whenever the form state value changes by equality; between
    // rebuilds they track rawInputPrice as it is edited.
    val inputPrice = remember(uiState) { derivedStateOf(InputPriceProvider(numberFormatter, uiState, rawInputPrice)) }
    val formattedInputPrice = remember(uiState) {
        derivedStateOf(FormattedInputPriceProvider(currencySettings, numberFormatter, uiState, rawInputPrice))
    }
    // A chip puts the current price moved by its percentage into the input.
    LaunchedEffect(selectedPercentage.value) {
        // The effect restarts only when the selection changes, so a later price update leaves the
        // input alone until another chip is chosen; a null selection or a missing price leaves the
        // input unchanged.
        val percentage = selectedPercentage.value ?: return@LaunchedEffect
        val price = uiState.securityPrice ?: return@LaunchedEffect
        // For example, a price of 12.345 with 2 decimals and PLUS_10 gives 12.345 × 1.10 =
        // 13.5795, rounded HALF_UP to 13.58; a price of 100.00 with MINUS_5 gives 95.00.
        val moved = price.amount.multiply(BigDecimal.ONE + percentage.value)
            .setScale(uiState.securityInfo.decimals, RoundingMode.HALF_UP)
        // Writing the raw string lets the derived input and formatted prices pick up the new value
        // just as they do for typed input.
        rawInputPrice.value = numberFormatter.formatNoCurrency(
            BigMoney(price.currency, uiState.securityInfo.decimals, moved),
            IncludeCurrencyOff,
        )
    }
    Column(modifier = modifier) {
        AlertPriceFormContent(
            uiState, currencySettings, numberFormatter, onSubmitAlert, inputPrice,
            selectedPercentage, rawInputPrice, formattedInputPrice,
        ).Content()
        // The pad edits the same rawInputPrice that the chips write, and its separator key comes
        // from the form state.
        NumberPad(
            onKeyClick = PriceInputChangeHandler(uiState, rawInputPrice),
            onBackspaceClick = ClearLastDigitAction(selectedPercentage, rawInputPrice),
            separator = uiState.decimalSeparator,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/** The form: the typed price, the current price and the difference, the chips and the button. */
@Composable
fun FormLayout(
    isLoading: Boolean,
    editMode: Boolean,
    enabled: Boolean,
    currencyAtStart: Boolean,
    rawInputPrice: String,
    formattedInputPrice: String,
    securityPrice: String?,
    priceDifference: String?,
    selectedPercentage: AlertPercentage?,
    decimalPercentageFormatter: PercentageFormatter,
    onSubmit: () -> Unit,
    onCurrentPriceClick: () -> Unit,
    onPercentageSelected: (AlertPercentage) -> Unit,
    modifier: Modifier = Modifier,
) = Column(
    modifier = modifier.padding(vertical = Dimens.spacingSmall),
    horizontalAlignment = Alignment.CenterHorizontally,
    verticalArrangement = Arrangement.spacedBy(Dimens.spacingSmall),
) {
    AlertPriceFormHeader()
    Text(
        text = formattedInputPrice,
        modifier = Modifier.testTag("ALERT_INPUT_PRICE"),
        style = boldTextStyle(32),
        textAlign = TextAlign.Center,
    )
    // The current price line appears only when a price is known; tapping it goes through
    // onCurrentPriceClick.
    if (securityPrice != null) {
        Text(
            text = securityPrice,
            modifier = Modifier.clickable(onClick = CurrentPriceClickHandler(onCurrentPriceClick)).testTag("ALERT_CURRENT_PRICE"),
            style = regularTextStyle(14),
        )
    }
    // The difference shows only once something is typed.
    if (priceDifference != null && rawInputPrice.isNotEmpty()) {
        Text(text = priceDifference, modifier = Modifier.testTag("ALERT_PRICE_DIFFERENCE"), style = regularTextStyle(12))
    }
    AlertPercentageChips(
        onClick = onPercentageSelected,
        decimalPercentageFormatter = decimalPercentageFormatter,
        selected = selectedPercentage,
    )
    // Submit is disabled while loading or when enabled is false, and shows a progress state during
    // loading; editMode picks the update label over the create label.
    primaryButton(
        modifier = Modifier.testTag("ALERT_SUBMIT"),
        text = stringResource(if (editMode) R.string.price_alert_button_update else R.string.price_alert_button_create),
        onClick = onSubmit,
        isEnabled = enabled && !isLoading,
        state = if (isLoading) ButtonState.PROGRESS else ButtonState.IDLE,
    )
}

/** One chip per [AlertPercentage]; the selected one is filled. */
@Composable
fun AlertPercentageChips(
    onClick: (AlertPercentage) -> Unit,
    decimalPercentageFormatter: PercentageFormatter,
    selected: AlertPercentage?,
    modifier: Modifier = Modifier,
) = Row(modifier = modifier, horizontalArrangement = Arrangement.spacedBy(Dimens.spacingSmall)) {
    // Chips follow the enum's declaration order, from MINUS_10 to PLUS_10, and each is tagged
    // ALERT_CHIP_ plus its name for tests.
    AlertPercentage.entries.forEach { percentage ->
        val label = decimalPercentageFormatter.formatPercentage(percentage.value, AlertPercentageChipsFormat)
        val chipModifier = Modifier.testTag("ALERT_CHIP_" + percentage.name)
        if (percentage == selected) {
            Button(onClick = AlertPercentageChipsOnClick(onClick, percentage), modifier = chipModifier) { Text(label) }
        } else {
            OutlinedButton(onClick = AlertPercentageChipsOnClick(onClick, percentage), modifier = chipModifier) { Text(label) }
        }
    }
}

/**
 * Shows [content], with a prompt above it to turn on notifications while the app may not post
 * them: an alert reaches the user only as a notification.
 */
@Composable
fun RequestNotifications(modifier: Modifier = Modifier, channelId: String, content: @Composable () -> Unit) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // The value is seeded from the system at first composition and seeded again when channelId
    // changes.
    val enabled = remember(channelId) { mutableStateOf(areAlertsEnabled(context, channelId)) }
    // It rechecks on each ON_RESUME, so returning from the settings screen updates the prompt; the
    // observer is added again when the lifecycle owner or channel changes, and removed on dispose.
    DisposableEffect(lifecycleOwner, channelId) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) enabled.value = areAlertsEnabled(context, channelId)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }
    Column(modifier = modifier.fillMaxSize()) {
        if (!enabled.value) {
            // FLAG_ACTIVITY_NEW_TASK lets the settings activity start even when the context is not
            // an Activity.
            Button(
                onClick = {
                    context.startActivity(
                        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                    )
                },
                modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.spacingLarge),
            ) { RequestNotificationsButtonText() }
        }
        // The content shows whether or not notifications are on; the prompt only sits above it.
        content()
    }
}

/**
 * This is true only when the app may post notifications and the channel is not set to
 * IMPORTANCE_NONE; a channel that does not exist yields a null importance and so counts as
 * enabled.
 */
private fun areAlertsEnabled(context: Context, channelId: String): Boolean {
    val manager = NotificationManagerCompat.from(context)
    return manager.areNotificationsEnabled() &&
        manager.getNotificationChannelCompat(channelId)?.importance != NotificationManagerCompat.IMPORTANCE_NONE
}

/**
 * It centers LoadingBar in whatever space the modifier gives.
 */
@Composable
fun Loader(modifier: Modifier = Modifier) = Box(modifier = modifier, contentAlignment = Alignment.Center) {
    LoadingBar()
}
