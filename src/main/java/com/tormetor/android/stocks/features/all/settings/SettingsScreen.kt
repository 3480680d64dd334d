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
import androidx.lifecycle.c1_2
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import cafe.adriel.voyager.navigator.LocalNavigator
import cafe.adriel.voyager.navigator.Navigator
import cafe.adriel.voyager.navigator.currentOrThrow
import com.tormetor.android.stocks.app.ActivityComponentImpl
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
import com.tormetor.android.stocks.navigation.navigator.createAppNavigator
import com.tormetor.android.stocks.navigation.voyager.UniqueScreen
import com.tormetor.android.stocks.ui.util.AddLifecycleObserver
import com.google.android.gms.internal.mlkit_vision_barcode.d6_2
import com.google.android.gms.internal.mlkit_vision_barcode.i6_2
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SettingsScreen : UniqueScreen() {

    @Composable
    override fun Content() {
        val localContext = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val viewModelStoreOwner = LocalViewModelStoreOwner.current

        // Hilt view model, with this screen handed over as its default argument
        val viewModel: SettingsViewModel = remember(SettingsViewModel::class) {
            // Creation fails fast with a message if the lifecycle owner has no default factory or
            // there is no view model store, instead of failing later inside the provider.
            val factoryOwner = requireNotNull(lifecycleOwner as? HasDefaultViewModelProviderFactory) {
                "$lifecycleOwner is not a androidx.lifecycle.HasDefaultViewModelProviderFactory"
            }
            val viewModelStore = requireNotNull(viewModelStoreOwner?.viewModelStore) {
                "$viewModelStoreOwner is null or have a null viewModelStore"
            }
            val activity = findComponentActivity(localContext)
            val delegateFactory = factoryOwner.defaultViewModelProviderFactory
            val component = d6_2.e(z3.a::class.java, activity) as ActivityComponentImpl
            val keys = component.viewModelKeys()
            val componentBuilder = u3.n_2(component.appComponent, component.retainedComponent)
            val factories = u3.l_2(keys, componentBuilder)
            @Suppress("UNCHECKED_CAST")
            val factory = hj.g_2(factories.b as Set<String>, delegateFactory, factories.c as gj.a)
            // This cast throws if the owner's default extras are not mutable, because the screen
            // argument has to be written into them.
            val extras = factoryOwner.defaultViewModelCreationExtras as MutableCreationExtras
            // The screen itself is stored under the "voyager_screen_argument" key, so the view
            // model is built with this screen as its argument.
            extras[c1_2.c] = m8.g_2.e(Pair("voyager_screen_argument", this@SettingsScreen))
            ViewModelProvider(viewModelStore, factory, extras).get(SettingsViewModel::class.java)
        }
        val viewState by viewModel.viewState.collectAsStateWithLifecycle()
        val context = androidx.activity.s_2.m(LocalContext, currentComposer)
        val navigator = LocalNavigator.currentOrThrow
        // Created once with the context from the first composition and reused after that.
        val appNavigator = remember { createAppNavigator(viewModel.navigatorDependencies, context) }

        // The Unit key starts this effect once per entry into composition, not on every
        // recomposition.
        LaunchedEffect(Unit) {
            // Collect the actions in parallel, so that repeatOnLifecycle below is reached
            launch {
                // collectLatest cancels the handling of an earlier action that is still running
                // when a new one arrives.
                viewModel.actionsSharedFlow.collectLatest { action ->
                    when (action) {
                        is SettingsAction.Faq -> context.startActivity(
                            WebViewActivity.createIntent(context, action.link)
                        )

                        is SettingsAction.LearningCenter -> startActionViewActivity(
                            context = context,
                            link = action.link
                        )

                        is SettingsAction.GuestUser -> startMgmActivity(
                            navigator = navigator,
                            appNavigator = appNavigator,
                            isGuestUser = action.isGuestUser
                        )

                        SettingsAction.Inbox -> navigator.g(
                            InboxScreen()
                        )

                        SettingsAction.Auth -> navigator.g(
                            BiometricAuthScreen()
                        )

                        SettingsAction.ContactUs -> navigator.g(
                            SupportScreen()
                        )

                        SettingsAction.Communication -> navigator.g(
                            CommunicationScreen()
                        )

                        SettingsAction.TheAppLooks -> navigator.g(
                            AppThemeScreen()
                        )

                        SettingsAction.Deposit -> context.startActivity(
                            DepositLandingActivity.createIntent(context, false)
                        )

                        SettingsAction.Withdraw -> context.startActivity(
                            WithdrawActivity.createIntent(context)
                        )

                        SettingsAction.DeveloperSettings -> context.startActivity(
                            DebugActivity.createIntent(context)
                        )

                        SettingsAction.FeesLegal -> navigator.g(
                            FeesLegalScreen()
                        )

                        SettingsAction.About -> navigator.g(
                            AboutScreen()
                        )

                        SettingsAction.Logout -> context.startActivity(
                            LoginActivity.createIntent(context)
                        )

                        SettingsAction.Closure -> navigator.g(
                            AccountClosureScreen()
                        )

                        SettingsAction.GlossaryScreen -> navigator.g(
                            SettingsGlossaryScreen()
                        )

                        SettingsAction.GuideScreen -> navigator.g(
                            SettingsGuideScreen()
                        )
                    }
                }
            }

            // Badges are refreshed every time the screen reaches RESUMED; the block is cancelled
            // when it drops below that state and restarts on the next resume.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.badgeUseCase.refreshBadges()
            }
        }

        // Remembered so the listener registered on resume is the same instance that is
        // unregistered on pause.
        val shakeDetector = remember { cj.b_2(SettingsShakeHandler(context, viewModel)) }
        AddLifecycleObserver(lifecycleOwner) { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                val sensorManager = o1.d_2.b(context, SensorManager::class.java)
                // Registration only happens while nothing is stored here, so repeated ON_RESUME
                // events never register twice. On a device without an accelerometer the stored
                // value stays null, which skips the pause branch and retries the lookup on the
                // next resume.
                if (shakeDetector.d == null) {
                    val accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                    shakeDetector.d = accelerometer
                    if (accelerometer != null) {
                        shakeDetector.c = sensorManager
                        sensorManager.registerListener(
                            shakeDetector,
                            accelerometer,
                            SensorManager.SENSOR_DELAY_UI
                        )
                    }
                }
            }

            // Teardown happens only when a sensor was registered. Both fields are cleared
            // afterwards so the next resume registers again.
            if (event == Lifecycle.Event.ON_PAUSE && shakeDetector.d != null) {
                shakeDetector.a.b()
                shakeDetector.c.unregisterListener(shakeDetector, shakeDetector.d)
                shakeDetector.c = null
                shakeDetector.d = null
            }
        }

        Content(
            viewState = viewState,
            onClick = viewModel::onClick
        )
    }

    private fun startActionViewActivity(
        context: Context,
        link: String
    ) {
        @Suppress("SwallowedException") // Do not Crash on invalid links (!)
        val intent = Intent(Intent.ACTION_VIEW)
        try {
            val uri = Uri.parse(link)
            intent.data = uri
        } catch (ex: Exception) {
            // A parse failure is reported here instead of being thrown out of the click handling.
            i6_2.e().a(ex)
        }

        context.startActivity(intent)
    }

    private fun startMgmActivity(
        navigator: Navigator,
        appNavigator: AppNavigator,
        isGuestUser: Boolean
    ) {
        // Guest users are routed through the app navigator instead of opening the invite-friends
        // screen.
        if (isGuestUser) {
            appNavigator.openWelcomeOrInvite()
        } else {
            val screen = InviteFriendsScreen()
            navigator.g(screen)
        }
    }
}
