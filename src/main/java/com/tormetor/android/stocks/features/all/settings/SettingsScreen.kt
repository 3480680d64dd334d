/*
 * Shows the settings list and turns each item click into navigation. The view model comes from the
 * activity-level Hilt factory and is kept in the view model store. Its item list is collected as
 * Compose state and handed to a stateless settings composable. Each action it emits either pushes
 * a Voyager screen or starts an activity. While the screen is resumed, badges are refreshed on
 * every resume and a shake detector listens to the accelerometer, being unregistered again on
 * pause.
 */
package com.tormetor.android.stocks.features.all.settings

import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.core.os.bundleOf
import androidx.lifecycle.DEFAULT_ARGS_KEY
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.features.all.debug.DebugActivity
import com.tormetor.android.stocks.features.all.glossary.settings.SettingsGlossaryScreen
import com.tormetor.android.stocks.features.all.inbox.InboxScreen
import com.tormetor.android.stocks.features.all.login.LoginActivity
import com.tormetor.android.stocks.features.all.order.input.findComponentActivity
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.compose.InviteFriendsScreen
import com.tormetor.android.stocks.features.all.settings.about.AboutScreen
import com.tormetor.android.stocks.features.all.settings.apptheme.AppThemeScreen
import com.tormetor.android.stocks.features.all.settings.biometric.BiometricAuthScreen
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureScreen
import com.tormetor.android.stocks.features.all.settings.communication.CommunicationScreen
import com.tormetor.android.stocks.features.all.settings.guide.SettingsGuideScreen
import com.tormetor.android.stocks.features.all.settings.legal.FeesLegalScreen
import com.tormetor.android.stocks.features.all.settings.support.SupportScreen
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import sensors.haptics.ShakeDetector
import androidx.core.content.ContextCompat
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.util.AddLifecycleObserver
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Navigation targets are picked in Content from actions emitted by SettingsViewModel; the two
 * private helpers below handle the cases that need more than a single push or startActivity call.
 */
class SettingsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val localContext = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        // Hilt view model, with this screen handed over as its default argument
        val viewModel: SettingsViewModel = remember(SettingsViewModel::class) {
            // Throws IllegalArgumentException when the lifecycle owner cannot supply a default
            // factory, since the Hilt factory below needs a delegate to wrap.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            // Content is composed inside an activity, so the context is resolved to its
            // ComponentActivity for the Hilt activity factory.
            val activity = findComponentActivity(localContext)
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            val factory = DefaultViewModelFactories.getActivityFactory(activity, delegateFactory)
            // The cast throws ClassCastException if the owner's extras are not mutable; the screen
            // argument is written into that same extras object, not into a copy.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // Extras under DEFAULT_ARGS_KEY become the defaults of a SavedStateHandle created from
            // them, so the view model can read this screen back under that key.
            extras[DEFAULT_ARGS_KEY] = bundleOf("voyager_screen_argument" to this@SettingsScreen)
            // ViewModelProvider returns the instance already stored for this class if there is
            // one, so the extras only take effect on first creation.
            ViewModelProvider(viewModelStore, factory, extras).get(SettingsViewModel::class.java)
        }
        // Collection runs only while the lifecycle is at least STARTED, so items emitted in the
        // background show up on return.
        val viewState by viewModel.items.collectAsStateWithLifecycle()
        val context = LocalContext.current
        val navigator = LocalNavigator.currentOrThrow
        // Throws ClassCastException if the view model's navigator is not an AppNavigatorFactory;
        // created once per composition and reused by the invite flow.
        val appNavigator = remember { (viewModel.navigator as AppNavigatorFactory).createAppNavigator(findComponentActivity(context)) }

        // The Unit key runs the block once when Content enters composition and cancels both
        // collectors when it leaves.
        LaunchedEffect(Unit) {
            // Collect the actions in parallel, so that repeatOnLifecycle below is reached
            launch {
                // collectLatest would cancel a running handler when a newer action arrives, but
                // every branch here returns without suspending.
                viewModel.actionsSharedFlow.collectLatest { action ->
                    when (action) {
                        is Faq -> context.startActivity(
                            WebViewActivity.createIntent(context, action.link)
                        )

                        is BuxLearningCenter -> startActionViewActivity(
                            context = context,
                            link = action.link
                        )

                        is GuestUserItem -> startMgmActivity(
                            navigator = navigator,
                            appNavigator = appNavigator,
                            isGuestUser = action.isGuestUser
                        )

                        // A fresh screen instance is pushed on every click, so repeated clicks
                        // stack repeated screens on the Voyager navigator.
                        SimpleSettingsAction.Inbox -> navigator.push(
                            InboxScreen()
                        )

                        SimpleSettingsAction.Biometric -> navigator.push(
                            BiometricAuthScreen()
                        )

                        SimpleSettingsAction.Support -> navigator.push(
                            SupportScreen()
                        )

                        SimpleSettingsAction.Communication -> navigator.push(
                            CommunicationScreen()
                        )

                        SimpleSettingsAction.Theme -> navigator.push(
                            AppThemeScreen()
                        )

                        // Deposit, Withdraw, Debug and Login leave Compose navigation and start
                        // their own activities.
                        SimpleSettingsAction.Deposit -> context.startActivity(
                            DepositLandingActivity.createIntent(context, false)
                        )

                        SimpleSettingsAction.Withdraw -> context.startActivity(
                            WithdrawActivity.createIntent(context)
                        )

                        SimpleSettingsAction.Debug -> context.startActivity(
                            DebugActivity.createIntent(context)
                        )

                        SimpleSettingsAction.Legal -> navigator.push(
                            FeesLegalScreen()
                        )

                        SimpleSettingsAction.About -> navigator.push(
                            AboutScreen()
                        )

                        SimpleSettingsAction.Login -> context.startActivity(
                            LoginActivity.getIntent(context)
                        )

                        SimpleSettingsAction.AccountClosure -> navigator.push(
                            AccountClosureScreen()
                        )

                        SimpleSettingsAction.Glossary -> navigator.push(
                            SettingsGlossaryScreen()
                        )

                        SimpleSettingsAction.Guide -> navigator.push(
                            SettingsGuideScreen()
                        )
                    }
                }
            }

            // repeatOnLifecycle suspends until the lifecycle is destroyed and reruns the block on
            // each RESUMED, so badges refresh every time the user comes back.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.badgeUseCase.refreshBadges()
            }
        }

        // Built once per composition; the cast throws if the hosting activity is not a
        // StocksBaseActivity.
        val shakeDetector = remember { ShakeDetector(SettingsScreenDependencies(findComponentActivity(context) as StocksBaseActivity, viewModel)) }
        AddLifecycleObserver(lifecycleOwner) { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                // The !! throws if the platform returns no SensorManager.
                val sensorManager = ContextCompat.getSystemService(context, SensorManager::class.java)!!
                // A non-null sensor means the listener is already registered, so a repeated
                // ON_RESUME does not register it twice.
                if (shakeDetector.sensor == null) {
                    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    // Assigned even when null; a device without an accelerometer keeps sensor
                    // null, skips registration and makes the pause branch a no-op.
                    shakeDetector.sensor = accelerometer
                    if (accelerometer != null) {
                        shakeDetector.sensorManager = sensorManager
                        sensorManager.registerListener(
                            shakeDetector,
                            accelerometer,
                            SensorManager.SENSOR_DELAY_UI
                        )
                    }
                }
            }

            // On pause, old samples are cleared so movement from before the pause cannot count
            // toward the next shake. Nulling both fields lets the next ON_RESUME register again.
            if (event == Lifecycle.Event.ON_PAUSE && shakeDetector.sensor != null) {
                shakeDetector.samples.clear()
                shakeDetector.sensorManager?.unregisterListener(shakeDetector, shakeDetector.sensor)
                shakeDetector.sensorManager = null
                shakeDetector.sensor = null
            }
        }

        // The stateless overload only renders the items and reports clicks to the view model,
        // which answers through actionsSharedFlow.
        SettingsScreen(
            settingItems = viewState,
            navigator = navigator,
            onSettingItemClick = viewModel::onClick
        )
    }

    /**
     * Hands the link to whichever installed app handles ACTION_VIEW rather than the in-app web
     * view used for Faq links.
     */
    private fun startActionViewActivity(
        context: Context,
        link: String
    ) {
        @Suppress("SwallowedException") // Do not Crash on invalid links (!)
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            // Uri.parse accepts most strings without validating them, so a bad link usually fails
            // in startActivity, with ActivityNotFoundException when no app handles it.
            val uri = Uri.parse(link)
            intent.data = uri
            context.startActivity(intent)
        } catch (ex: Exception) {
            // A bad link, or one no installed app opens, is reported here instead of being thrown
            // out of the click handling.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /**
     * The guest flag comes from the GuestUserItem action; guests go through the app navigator,
     * everyone else gets the invite screen on the Voyager stack.
     */
    private fun startMgmActivity(
        navigator: Navigator,
        appNavigator: AppNavigator,
        isGuestUser: Boolean
    ) {
        // Example: isGuestUser true calls openWelcomeOrInvite and pushes nothing; false pushes a
        // new InviteFriendsScreen.
        if (isGuestUser) {
            appNavigator.openWelcomeOrInvite()
        } else {
            val screen = InviteFriendsScreen()
            navigator.push(screen)
        }
    }
}
