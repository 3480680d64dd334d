/*
 * Sets up the app process at launch and acts as the navigator that opens the main screen. Dagger
 * fills the injected fields. onCreate then applies the saved night mode, logging and crash
 * reporting, attaches activity and process lifecycle observers, starts analytics and chat setup in
 * coroutines, and listens for locale, time-zone and clock changes. It stores the push token when
 * it arrives, then configures Leanplum: device ID, variables, deferred activities, connection
 * settings and two custom popup actions. Leanplum.start runs only after all of that is in place.
 */
package com.tormetor.android.stocks.app

import android.content.Intent
import android.content.IntentFilter
import android.util.Log

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.tormetor.android.stocks.app.notifications.NotificationHandler
import com.tormetor.android.stocks.common.app.AppUpdateLifecycleObserver
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.crm.LeanplumStartCallback
import com.tormetor.android.stocks.crm.popups.LeanplumMessageActionParam as ActionNameParam
import com.tormetor.android.stocks.crm.popups.LeanplumDismissButtonPopup
import com.tormetor.android.stocks.crm.popups.LeanplumSingleButtonPopup
import com.tormetor.android.stocks.crm.popups.LeanplumMessageFileParam as MessageFileParam
import com.tormetor.android.stocks.crm.popups.PopupActionCallback
import com.tormetor.android.stocks.features.all.domain.network.bindings.ActivityBinder
import com.tormetor.android.stocks.features.all.main.DeeplinkControllerActivity
import com.tormetor.android.stocks.features.all.main.MainActivity
import com.tormetor.android.stocks.features.all.maintenance.MaintenanceActivity
import com.tormetor.android.stocks.features.all.pin.AskPinActivity
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.freshchat.FreshChatHelperImpl
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.leanplum.ActionArgs
import com.leanplum.Leanplum
import com.leanplum.LeanplumActivityHelper
import com.leanplum.LeanplumDeviceIdMode
import com.leanplum.LeanplumPushService
import com.leanplum.annotations.Parser
import com.leanplum.messagetemplates.MessageTemplates

import dagger.Lazy

import app.money.format.LocalizedFormatter

import javax.inject.Inject

import kotlinx.coroutines.launch

import app.logging.LoggerFactory as AppLoggerFactory

import app.logging2.LogConfigurator

import navigation.MainScreenNavigator

import app.prefs.SharedPreferencesHolder

import push.LeanplumNotificationCustomizer

import app.lifecycle.ResumedActivityTracker

import app.receiver.LocaleChangeReceiver
import app.receiver.TimeZoneChangeReceiver

import app.theme.ThemePreferences

import app.onboarding3.AgreementsCopy
import app.onboarding3.AppropriatenessCopy
import app.onboarding3.ComposeUtils
import app.onboarding3.ConfigKeys
import app.onboarding3.CrmVariables
import app.onboarding3.EmailConfirmationCopy
import app.onboarding3.EmailSubmissionCopy
import app.onboarding3.MgmEntryPointVars
import app.onboarding3.MgmScreen2Vars
import app.onboarding3.MgmScreenVars
import app.onboarding3.PendingApplicationCopy
import app.onboarding3.PinCodeInformationCopy
import app.onboarding3.ProgressSummaryFlag
import app.onboarding3.ProofOfIdCopy
import app.onboarding3.StepCompletionState
import app.onboarding3.TrackingCopy
import app.onboarding3.WelcomeConfigKeys
import app.onboarding3.WelcomeCopy

/**
 * Implements MainScreenNavigator, so code that holds only that interface can start MainActivity
 * from the application context.
 */
class StocksApplication : GeneratedStocksApplication(), MainScreenNavigator {
    @Inject
    lateinit var logging: LogConfigurator

    @Inject
    lateinit var userSession: Lazy<UserSession>

    /**
     * Registered as activity lifecycle callbacks before anything else in onCreate, so it receives
     * every activity event.
     */
    @Inject
    lateinit var realTimeDataPresenterManager: ResumedActivityTracker

    @Inject
    lateinit var numberFormats: Lazy<LocalizedFormatter>

    @Inject
    lateinit var notificationHandler: Lazy<NotificationHandler>

    /**
     * Its listener is registered as the last activity lifecycle callback, after Leanplum's helper
     * has registered its own.
     */
    @Inject
    lateinit var currentActivityMonitor: ActivityBinder

    @Inject
    lateinit var pincodeLifecycleListener: Lazy<PinCodeLifecycleListener>

    @Inject
    lateinit var appUpdateLifecycleObserver: Lazy<AppUpdateLifecycleObserver>

    @Inject
    lateinit var analyticsManager: Lazy<AnalyticsManager>

    /**
     * Must be a LeanplumManagerImpl at runtime, because onCreate casts it to reach its context and
     * Leanplum key.
     */
    @Inject
    lateinit var crmManager: CrmEventListener

    @Inject
    lateinit var appThemeManager: ThemePreferences

    /**
     * onCreate casts this to FreshChatHelperImpl twice, so the bound implementation has to be that
     * class.
     */
    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var userStatusDataController: Lazy<UserStatusDataController>

    @Inject
    lateinit var sharedPreferencesHolder: SharedPreferencesHolder

    override fun openMainScreen() {
        // The result is discarded. The call only makes the Dagger Lazy create the session, or
        // return the cached one, before MainActivity starts.
        userSession.get()
        // FLAG_ACTIVITY_NEW_TASK is needed because the context here is the Application, not an
        // Activity.
        startActivity(
            MainActivity.newIntent(this)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }

    override fun onCreate() {
        // Every injected field is read right after this call, so they must all be set by the time
        // it returns. Reading an unset lateinit throws.
        super.onCreate()
        // Set before any activity exists, so the first screen already inflates with the stored
        // theme mode.
        AppCompatDelegate.setDefaultNightMode(appThemeManager.getNightMode())
        logging.configure()
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        registerActivityLifecycleCallbacks(realTimeDataPresenterManager)

        (freshChatHelper as FreshChatHelperImpl).configureNotifications()

        // Each Lazy is resolved here, so these four objects are built at startup. They then
        // receive app-wide foreground and background events. An observer added after the process
        // has started is first brought up to the current state.
        ProcessLifecycleOwner.get().lifecycle.apply {
            addObserver(notificationHandler.get())
            addObserver(pincodeLifecycleListener.get())
            addObserver(appUpdateLifecycleObserver.get())
            addObserver(userStatusDataController.get())
        }

        // The two child launches let analytics and chat setup interleave at their suspension
        // points rather than run one after the other. The process lifecycle scope is never
        // destroyed, so neither is cancelled by it.
        ProcessLifecycleOwner.get().lifecycleScope.launch {
            launch {
                analyticsManager.get().initialize()
            }
            launch {
                (freshChatHelper as FreshChatHelperImpl).initialize()
            }
        }

        // Both receivers get the same formatter instance, because a Dagger Lazy returns its cached
        // value on every get().
        registerReceiver(
            LocaleChangeReceiver(numberFormats.get()),
            IntentFilter("android.intent.action.LOCALE_CHANGED"),
        )

        // A clock change (TIME_SET) and a zone change are both routed to the same receiver.
        registerReceiver(
            TimeZoneChangeReceiver(numberFormats.get()),
            IntentFilter().apply {
                addAction("android.intent.action.TIMEZONE_CHANGED")
                addAction("android.intent.action.TIME_SET")
            },
        )

        // Request Firebase Messaging service to get current token; it is kept under "fb_token",
        // where the device registration reads it.
        FirebaseMessaging
            .getInstance()
            .token
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // If the task fails, nothing is written and any earlier token stays. apply()
                    // saves in the background.
                    sharedPreferencesHolder.preferences.edit().putString("fb_token", task.result).apply()
                }
            }

        // Activities on which Leanplum messages are deferred, passed with the spread operator
        // further down.
        val shownActivities =
            arrayOf<Class<out Any?>>(
                MainActivity::class.java,
                DeeplinkControllerActivity::class.java,
                AskPinActivity::class.java,
                MaintenanceActivity::class.java,
                WelcomeStoryActivity::class.java,
            )
        val leanplumManager = crmManager as LeanplumManagerImpl
        // The environment attribute comes from a string resource, read through the manager's
        // context.
        Leanplum.setUserAttributes(
            mapOf("environment" to leanplumManager.context.getString(R.string.leanplum_env)),
        )
        Leanplum.setApplicationContext(this)
        // Must be set before Leanplum.start, which is called at the end of onCreate.
        Leanplum.setDeviceIdMode(LeanplumDeviceIdMode.ADVERTISING_ID)
        // Register the variables for either the top-level, or all nested classes.
        Parser.parseVariables(this)

        // These classes are parsed before Leanplum.start, so their variables are known when the
        // SDK starts.
        Parser.parseVariablesForClasses(
            ConfigKeys::class.java,
            TrackingCopy::class.java,
            CrmVariables::class.java,
            MgmScreenVars::class.java,
            MgmEntryPointVars::class.java,
            MgmScreen2Vars::class.java,
            WelcomeConfigKeys::class.java,
            EmailSubmissionCopy::class.java,
            PinCodeInformationCopy::class.java,
            EmailConfirmationCopy::class.java,
            ComposeUtils::class.java,
            ProofOfIdCopy::class.java,
            PendingApplicationCopy::class.java,
            AppropriatenessCopy::class.java,
            AgreementsCopy::class.java,
            StepCompletionState::class.java,
            ProgressSummaryFlag::class.java,
            WelcomeCopy::class.java,
        )

        // Defer Leanplum messages for these activities.
        LeanplumActivityHelper.deferMessagesForActivities(*shownActivities)

        // Attaches Leanplum's activity callbacks to this application, after the resumed-activity
        // tracker and before the binder listener.
        LeanplumActivityHelper.enableLifecycleCallbacks(this)
        // The CRM's API host and its use of SSL come from resources, as the app's other hosts do.
        Leanplum.setApiConnectionSettings(getString(R.string.leanplum_api_host), getString(R.string.leanplum_api_servlet), resources.getBoolean(R.bool.leanplum_api_ssl))
        // The app ID comes from resources and the key from the CRM manager.
        Leanplum.setAppIdForProductionMode(
            getString(R.string.leanplum_app_id),
            leanplumManager.leanplumKey,
        )
        Leanplum.enableVerboseLoggingInDevelopmentMode()
        Leanplum.trackAllAppScreens() // Automatically track all app screens.

        MessageTemplates.register(applicationContext)
        // Leanplum pushes are built through this customizer.
        LeanplumPushService.setCustomizer(
            LeanplumNotificationCustomizer(),
        )

        // The arguments are built from the popup's DefaultParameters enum, one per constant in
        // declaration order.
        Leanplum.defineAction(
            "Zero Popup Dismiss Button",
            3,
            ActionArgs().apply {
                enumValues<LeanplumDismissButtonPopup.DefaultParameters>().forEach {
                    val leanplumParameter = it.parameter
                    // The type of each default value picks the builder. An ActionNameParam becomes
                    // an action argument with no default action. A MessageFileParam becomes a file
                    // argument whose default is its url. Any other value is registered as a plain
                    // argument with that value.
                    when (leanplumParameter.defaultValue) {
                        is ActionNameParam -> {
                            withAction(leanplumParameter.fieldName, null)
                        }

                        is MessageFileParam -> {
                            // The smart cast from the is-check gives access to url here.
                            withFile(leanplumParameter.fieldName, leanplumParameter.defaultValue.url)
                        }

                        else -> {
                            // For example, a string default is passed as is and becomes that
                            // argument's default value.
                            with(leanplumParameter.fieldName, leanplumParameter.defaultValue)
                        }
                    }
                }
            },
            PopupActionCallback(0),
        )

        // Built the same way as the dismiss-button action, from LeanplumSingleButtonPopup's
        // parameters. Only the name, the enum and the callback argument (1 instead of 0) differ.
        Leanplum.defineAction(
            "Zero Popup Single Button",
            3,
            ActionArgs().apply {
                enumValues<LeanplumSingleButtonPopup.DefaultParameters>().forEach {
                    val leanplumParameter = it.parameter
                    when (leanplumParameter.defaultValue) {
                        is ActionNameParam -> {
                            withAction(leanplumParameter.fieldName, null)
                        }

                        is MessageFileParam -> {
                            withFile(leanplumParameter.fieldName, leanplumParameter.defaultValue.url)
                        }

                        else -> {
                            with(leanplumParameter.fieldName, leanplumParameter.defaultValue)
                        }
                    }
                }
            },
            PopupActionCallback(1),
        )
        // Called after every variable, template and action is registered, so they are known when
        // the SDK starts. The callback receives the manager.
        Leanplum.start(
            this,
            LeanplumStartCallback(leanplumManager),
        )
        // Registered last, so for each activity event this listener runs after the callbacks
        // registered earlier in onCreate.
        registerActivityLifecycleCallbacks(currentActivityMonitor.listener)
    }

    companion object {
        private val logger = AppLoggerFactory.getLogger("StocksApplication")
    }
}
