package com.tormetor.android.stocks.features.all.settings.communication

import android.content.Intent
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.c1_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.core.os.bundleOf
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.app.ActivityComponentImpl
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.settings.communication.notification.NotificationSettingsActivity
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import entrypoints.EntryPoint
import app.work2.ComponentDependencies
import app.work2.DependencyPair
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import viewmodelcomponents.ViewModelComponentHolderProvider
import viewmodelfactories.KeyedViewModelFactory

class CommunicationScreen : UniqueScreen() {
    @Composable
    override fun Content() {
        val navigator = LocalNavigator.currentOrThrow
        val context = LocalContext.current
        val owner = LocalLifecycleOwner.current
        val viewModelOwner = LocalViewModelStoreOwner.current
        // The key is a constant class, so the view model lookup runs once for as long as this
        // composable stays in composition.
        val viewModel = remember(CommunicationViewModel::class.java) {
            // The lifecycle owner must implement HasDefaultViewModelProviderFactory; otherwise
            // this throws IllegalArgumentException.
            val hasDefaultViewModelProviderFactory = requireNotNull(owner as? HasDefaultViewModelProviderFactory) {
                "$owner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val store = requireNotNull(viewModelOwner?.viewModelStore) {
                "$viewModelOwner is null or have a null viewModelStore"
            }
            val activity = context.findComponentActivity()
            // Wraps the default factory with the view model factory taken from the activity's component
            val delegateFactory = hasDefaultViewModelProviderFactory.defaultViewModelProviderFactory
            val activityComponent = d6_2.e(EntryPoint::class.java, activity) as ActivityComponentImpl
            val dependencies = DependencyPair(
                activityComponent.viewModelKeys(),
                ComponentDependencies(activityComponent.singletonComponent, activityComponent.activityRetainedComponent),
            )
            val factory = KeyedViewModelFactory(
                dependencies.first as Set<String>,
                delegateFactory,
                dependencies.second as ViewModelComponentHolderProvider,
            )
            // Passes this screen to the view model as its default arguments
            val extras = (hasDefaultViewModelProviderFactory.defaultViewModelCreationExtras as MutableCreationExtras).apply {
                set(c1_2.c, bundleOf("voyager_screen_argument" to this@CommunicationScreen))
            }
            ViewModelProvider(store, factory, extras)[CommunicationViewModel::class.java]
        }

        CommunicationScreen(
            onBack = { navigator.pop() },
            viewModel = viewModel,
        )

        // Throws ClassCastException if this screen is hosted outside a StocksBaseActivity.
        val stocksActivity = LocalContext.current as StocksBaseActivity
        LaunchedEffect(Unit) {
            launch {
                // collectLatest cancels unfinished handling of an earlier event when a newer one
                // arrives.
                viewModel.notificationSettings.collectLatest {
                    val intent = Intent().apply {
                        // Passes the package name and uid of this app as extras so the settings
                        // screen opens on this app's notification page.
                        action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        putExtra("app_package", stocksActivity.packageName)
                        putExtra("app_uid", stocksActivity.applicationInfo.uid)
                    }
                    stocksActivity.startActivity(intent)
                }
            }

            launch {
                viewModel.errorEvents.collectLatest {
                    when (stocksActivity.showErrorAlert(it, AlertStyle.Retry)) {
                        AlertResult.ACTION -> viewModel.loadMonthlyTransactionReporting()
                        // Cancelling the retry alert for a failed load leaves this screen.
                        AlertResult.CANCEL -> navigator.pop()
                        else -> {}
                    }
                }
            }

            launch {
                viewModel.submitErrorEvents.collectLatest {
                    when (stocksActivity.showErrorAlert(it, AlertStyle.Retry)) {
                        // Retries by submitting the opposite of the value
                        // monthlyTransactionReportingState currently holds.
                        AlertResult.ACTION -> viewModel.submitMonthlyTransactionReporting(
                            enabled = !viewModel.monthlyTransactionReportingState.value,
                        )
                        else -> {}
                    }
                }
            }

            launch {
                viewModel.notificationItemClickEvents.collectLatest {
                    // The settings activity is only opened on API 26 and above; on older versions
                    // the click does nothing.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val intent = NotificationSettingsActivity.createIntent(stocksActivity)
                        stocksActivity.startActivity(intent)
                    }
                }
            }

            // repeatOnLifecycle suspends until the lifecycle is destroyed, so it must stay last
            // here; any launch placed after it would never start. Each return to STARTED, such as
            // coming back from the system settings screen, re-reads whether notifications are
            // enabled.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val enabled = NotificationManagerCompat.from(stocksActivity).areNotificationsEnabled()
                viewModel.notificationsEnabled.value = enabled
            }
        }
    }
}
