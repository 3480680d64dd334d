/*
 * Builds the communication settings screen, a Voyager screen whose content shows a monthly
 * transaction reporting switch and a row that opens notification settings. The screen obtains
 * CommunicationViewModel through the activity's Hilt factory and hands it to the stateless
 * composables below. Those composables read the view model's State values and forward taps to its
 * methods. The view model answers through event flows, which the LaunchedEffect collects and turns
 * into system settings launches or error alerts with retry. The same effect writes the system's
 * notification-enabled flag back into the view model every time the lifecycle reaches STARTED.
 */
package com.tormetor.android.stocks.features.all.settings.communication

import android.content.Intent
import android.os.Build
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Voyager screen that wires the view model's events to activity actions; UniqueScreen is its base.
 */
class CommunicationScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val viewModelOwner = LocalViewModelStoreOwner.current
        // The key is a constant class object, so the block runs once for as long as this
        // composable stays in composition. ViewModelProvider returns the instance already held in
        // the store when one exists.
        val viewModel = remember(CommunicationViewModel::class.java) {
            // The lifecycle owner must also expose a default factory, otherwise requireNotNull
            // throws IllegalArgumentException with this message.
            val hasDefaultViewModelProviderFactory = requireNotNull(owner as? HasDefaultViewModelProviderFactory) {
                "$owner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            // A missing store owner fails the same way, before any factory is built.
            val store = requireNotNull(viewModelOwner?.viewModelStore) {
                "$viewModelOwner is null or have a null viewModelStore"
            }
            val activity = context.findComponentActivity()
            // Wraps the default factory with the view model factory taken from the activity's component
            val delegateFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            // Passes this screen to the view model as its default arguments
            val extras = (hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras as MutableCreationExtras).apply {
                set(DEFAULT_ARGS_KEY, bundleOf("voyager_screen_argument" to this@CommunicationScreen))
            }
            ViewModelProvider(store, factory, extras)[CommunicationViewModel::class.java]
        }

        // Rendering is delegated to the overload below; back simply pops the Voyager navigator.
        CommunicationScreen(
            onBack = { navigator.pop() },
            viewModel = viewModel,
        )

        // Throws ClassCastException if the hosting context is not a StocksBaseActivity.
        val stocksActivity = LocalContext.current as StocksBaseActivity
        // Keyed on Unit, the effect starts once and is cancelled when the screen leaves
        // composition. Each launch below is a child coroutine, so all collectors run side by side
        // and stop together.
        LaunchedEffect(Unit) {
            launch {
                // The emitted value is ignored, and each emission opens the system notification
                // page for this app.
                viewModel.notificationSettings.collectLatest {
                    val intent = Intent().apply {
                        // The package name and uid extras tell the system settings page which app
                        // to show.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", stocksActivity.packageName)
                        putExtra("app_uid", stocksActivity.applicationInfo.uid)
                    }
                    stocksActivity.startActivity(intent)
                }
            }

            launch {
                viewModel.errorEvents.collectLatest {
                    // Retry reloads the reporting flag and cancel leaves the screen. Any other
                    // result keeps the screen as it is.
                    when (stocksActivity.showErrorAlert(it, AlertStyle.Retry)) {
                        AlertResult.ACTION -> viewModel.loadMonthlyTransactionReporting()
                        AlertResult.CANCEL -> navigator.pop()
                        else -> {}
                    }
                }
            }

            launch {
                viewModel.submitErrorEvents.collectLatest {
                    // Retry submits the negation of the current state value. For example, a state
                    // reading true resends enabled = false. Cancel does not pop here, so a failed
                    // submit leaves the user on the screen.
                    when (stocksActivity.showErrorAlert(it, AlertStyle.Retry)) {
                        AlertResult.ACTION -> viewModel.submitMonthlyTransactionReporting(
                            enabled = !viewModel.monthlyTransactionReportingState.value,
                        )
                        else -> {}
                    }
                }
            }

            launch {
                viewModel.notificationItemClickEvents.collectLatest {
                    // Below API 26 the click has no effect.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = NotificationSettingsActivity.createIntent(stocksActivity)
                        stocksActivity.startActivity(intent)
                    }
                }
            }

            // This call suspends the effect coroutine until the lifecycle is destroyed, so it has
            // to come after the launches. Each return to STARTED re-reads the flag, which picks up
            // changes the user made in system settings while away.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val enabled = NotificationManagerCompat.from(stocksActivity).areNotificationsEnabled()
                viewModel.notificationsEnabled.value = enabled
            }
        }
    }
}

/**
 * Stateless layout for the screen. It takes only the back callback and the view model, so it can
 * be shown without the Voyager and Hilt setup above.
 */
@Composable
fun CommunicationScreen(
    onBack: () -> Unit,
    viewModel: CommunicationViewModel,
    scaffoldState: ScaffoldState = rememberScaffoldState()
) {
    // systemBarsPadding keeps the scaffold clear of the status and navigation bars.
    Scaffold(
        modifier = Modifier.systemBarsPadding(),
        scaffoldState = scaffoldState,
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.ArrowBack, contentDescription = null)
                    }
                }
            )
        },
    ) {
        Column {
            // The State objects are passed unread, so their values are read inside SwitchItem and
            // a change recomposes that scope.
            CommunicationSwitch(
                onCheckedChange = { viewModel.submitMonthlyTransactionReporting(it) },
                checked = viewModel.monthlyTransactionReportingState,
                disabled = viewModel.isLoadingState,
                title = stringResource(R.string.communications_transactions_title),
                description = stringResource(R.string.communications_transactions_description)
            )
            // A click goes through the view model's click event, which the collector in Content
            // turns into the channel settings launch.
            NotificationItem(onClick = viewModel::onNotificationItemClick)
        }
    }
}

/**
 * Row with a title and a description on the left and a switch on the right.
 */
@Composable
internal fun CommunicationSwitch(
    onCheckedChange: (Boolean) -> Unit,
    checked: State<Boolean>,
    disabled: State<Boolean>,
    title: String,
    description: String
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.side_margin),
                vertical = dimensionResource(id = R.dimen.margin_small)
            ),
    ) {
        val (texts, switch) = createRefs()
        Column(
            modifier = Modifier.constrainAs(texts) {
                start.linkTo(parent.start)
                // Linking the text end to the switch start and using fillToConstraints makes long
                // text wrap before the switch instead of running under it.
                end.linkTo(switch.start)
                top.linkTo(parent.top)
                bottom.linkTo(parent.bottom)
                width = Dimension.fillToConstraints
            },
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Center,
        ) {
            Text(
                modifier = Modifier.padding(bottom = dimensionResource(id = R.dimen.margin_tiny)),
                text = title,
                style = TextStyle(
                    fontSize = 18.sp
                )
            )
            Text(
                text = description,
                style = TextStyle(
                    fontSize = 14.sp
                ),
            )
        }
        // The title doubles as the switch's test tag suffix.
        SwitchItem(
            onCheckedChange = onCheckedChange,
            checked = checked,
            disabled = disabled,
            modifier = Modifier
                .constrainAs(switch) {
                    // The switch is pinned to the end and centred vertically against the text
                    // column.
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                }
                .padding(vertical = dimensionResource(id = R.dimen.margin_tiny)),
            contentDescription = title
        )
    }
}

@Composable
private fun NotificationItem(
    onClick: () -> Unit
) {
    // clickable comes after padding, so the touch area covers only the padded content.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = dimensionResource(id = R.dimen.side_margin),
                vertical = dimensionResource(id = R.dimen.margin_small)
            )
            .clickable { onClick() }
    ) {
        Text(
            text = stringResource(R.string.communications_push_notifications_title),

            style = TextStyle(
                fontSize = 18.sp
            )
        )
        Text(
            text = stringResource(R.string.communications_push_notification_channels_choice_description),
            style = TextStyle(
                fontSize = 14.sp
            )
        )
    }
}

/**
 * enabled is the inverse of disabled, so the switch stays inactive while the view model reports
 * loading. The test tag becomes "Switch-" followed by the title, and extra horizontal padding is
 * added after the caller's modifier.
 */
@Composable
private fun SwitchItem(
    onCheckedChange: (Boolean) -> Unit,
    checked: State<Boolean>,
    disabled: State<Boolean>,
    modifier: Modifier,
    contentDescription: String
) {
    Switch(
        checked = checked.value,
        onCheckedChange = onCheckedChange,
        modifier = modifier.padding(
            horizontal = dimensionResource(id = R.dimen.margin_tiny)
        ).testTag("Switch-$contentDescription"),
        enabled = !disabled.value,
        colors = SwitchDefaults.colors(checkedThumbColor = MaterialTheme.colors.primary)
    )
}
