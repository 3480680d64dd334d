/*
 * Shows the communication settings screen in Compose and turns events from CommunicationViewModel
 * into navigation, error dialogs and retries. onCreate sets the themed content with transparent
 * system bars, then observes four LiveData streams whose payloads are unwrapped with
 * contentIfNotHandled before acting. onStart passes the system notification state to the view
 * model. onResume reloads the monthly transaction reporting setting and records a screen view each
 * time the screen comes to the foreground.
 */
package com.tormetor.android.stocks.app.settings.communication

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.graphics.Color
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.settings.communication.notification.NotificationSettingsActivity
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import communication.CommunicationScreen
import com.tormetor.android.stocks.features.all.settings.communication.CommunicationViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.BuxTheme

class CommunicationActivity : StocksActivity() {

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, CommunicationActivity::class.java)
    }

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Created lazily on first access, so the injected factory only has to be set by the time
     * onCreate first reads the view model.
     */
    private val viewModel: CommunicationViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
                        val systemUiController = rememberSystemUiController()
                        val useDarkIcons = MaterialTheme.colors.isLight

                        // SideEffect runs after every successful recomposition, so the bar icon
                        // colour follows the current theme's isLight value.
                        SideEffect {
                            systemUiController.setSystemBarsColor(
                                Color.Transparent,
                                darkIcons = useDarkIcons,
                                isNavigationBarContrastEnforced = false
                            )
                        }

                        // Passes finish as the screen's close callback, so closing from the UI
                        // ends this activity.
                        CommunicationScreen(this::finish, viewModel)
                    }
                }
            }
        }

        viewModel.onPreOreoNotificationEvent.observe(this) {
            it?.contentIfNotHandled?.let {
                // Opens the system's per-app notification settings page for this package.
                val intent = Intent()
                intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                // Legacy extras read by the notification settings screen before Oreo
                intent.putExtra("app_package", packageName)
                intent.putExtra("app_uid", applicationInfo.uid)
                startActivity(intent)
            }
        }
        viewModel.loadUserError.observe(this) {
            it?.contentIfNotHandled?.let {
                launch {
                    // showErrorAlert suspends until the user answers, so it runs in a launched
                    // coroutine. ACTION reloads the setting, CANCEL closes the screen, and any
                    // other answer leaves the screen as it is.
                    when (showErrorAlert(it, AlertStyle.Retry)) {
                        AlertAction.ACTION -> viewModel.getMonthlyTransactionReporting()
                        AlertAction.CANCEL -> finish()
                        else -> Unit
                    }
                }
            }
        }
        viewModel.submitReportingError.observe(this) {
            it?.contentIfNotHandled?.let {
                launch {
                    when (showErrorAlert(it, AlertStyle.Retry)) {
                        // Retry submits the negation of the current checkbox value. For example, a
                        // checkbox that reads true submits false.
                        AlertAction.ACTION ->
                            viewModel.submitMonthlyTransactionReporting(
                                (viewModel.isTransactionReportingChecked.value as Boolean).not()
                            )
                        else -> Unit
                    }
                }
            }
        }
        viewModel.goToNotificationSettingsEvent.observe(this) {
            it?.contentIfNotHandled?.let {
                startActivity(NotificationSettingsActivity.newIntent(this))
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // This is read again on every start, so a change made in system settings while the user
        // was away shows on return.
        viewModel.setNotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled())
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the setting is fetched again after returning from any
        // system or notification settings screen.
        viewModel.getMonthlyTransactionReporting()
        analyticsManager.sendScreen(AnalyticsEvents.Communication())
    }
}
