/*
 * Hosts the settings screen: a Compose list is drawn from the view model's items, and each tap is
 * passed back to the view model. The view model answers with one-shot navigation events, which the
 * observer in onCreate turns into activity launches, system link intents or the onboarding flow. A
 * shake detector is registered with the accelerometer in onResume and stopped in onPause; its
 * first shake asks the view model to show the debug entry. The onboarding step and the guest
 * interstitial result both lead back to the view model's create-account handler. A loading dialog,
 * found by a fixed fragment tag, covers the onboarding call.
 */
package com.tormetor.android.stocks.app.settings

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.debug.DebugActivity
import com.tormetor.android.stocks.app.glossary.settings.SettingsGlossaryActivity
import com.tormetor.android.stocks.app.inbox.InboxActivity
import com.tormetor.android.stocks.app.login.LoginActivity
import com.tormetor.android.stocks.app.main.DeeplinkRouter.DeeplinkTarget
import com.tormetor.android.stocks.app.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.app.promo.freeshare.GuestInterstitialActivity
import com.tormetor.android.stocks.app.promo.freeshare.mgm.InviteFriendsActivity
import com.tormetor.android.stocks.app.promo.freeshare.mgm.InviteFriendsSource
import com.tormetor.android.stocks.app.settings.about.AboutActivity
import com.tormetor.android.stocks.app.settings.apptheme.AppThemeActivity
import com.tormetor.android.stocks.app.settings.communication.CommunicationActivity
import com.tormetor.android.stocks.app.settings.crosssell.CrossSellActivity
import com.tormetor.android.stocks.app.settings.guide.SettingsGuideActivity
import com.tormetor.android.stocks.app.settings.legal.FeesLegalActivity
import com.tormetor.android.stocks.app.settings.support.SupportActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.app.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import deeplink.DeeplinkDestination
import device.vibrate
import event.Event
import javax.inject.Inject
import kotlinx.coroutines.launch
import loading.LoadingFragment
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import settings.SettingsScreen
import com.tormetor.android.stocks.user.core.UserSession
import sensors.haptics.ShakeDetector
import theme.BuxTheme

internal class SettingsActivity :
    StocksActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userStatusDataController: com.tormetor.android.stocks.common.account.UserStatusDataController

    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator

    @Inject
    lateinit var badgeUseCase: BadgeUseCase

    /**
     * The lazy delegate reads viewModelFactory only on first access, so the view model must not be
     * touched before the injected factory is set.
     */
    private val viewModel by viewModels<SettingsViewModel> { viewModelFactory }
    /**
     * Nulled after the first shake, which also stops onResume from registering a sensor again, so
     * shake-to-debug fires at most once per activity instance.
     */
    private var shakeDetector: ShakeDetector? = null

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the activity reaches STARTED.
     */
    private val guestInterstitialLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::handleGuestInterstitialResult
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Draw behind the system bars; insets are provided to Compose instead
        WindowCompat.setDecorFitsSystemWindows(window, false)

        setContent {
            BuxTheme {
                ProvideWindowInsets {
                    CompositionLocalProvider(LocalWindowInsets provides LocalWindowInsets.current) {
                        val systemUiController = rememberSystemUiController()
                        val isLight = MaterialTheme.colors.isLight
                        // SideEffect runs after every successful composition, so the bar icon
                        // shade follows isLight when the theme switches between light and dark.
                        SideEffect {
                            systemUiController.setSystemBarsColor(
                                color = Color.Transparent,
                                darkIcons = isLight,
                                isNavigationBarContrastEnforced = false
                            )
                        }

                        // The LiveData has no value until the view model posts one, so the screen
                        // first renders an empty list rather than waiting.
                        val settingsList by viewModel.items.observeAsState()
                        SettingsScreen(
                            settingsList ?: emptyList(),
                            { finish() },
                            { type -> viewModel.onClick(type) }
                        )
                    }
                }
            }
        }

        // Only content returned by getContentIfNotHandled is acted on; a null event or null
        // content does nothing, and any session type not listed falls to the else branch, which
        // returns from the observer lambda without navigating.
        viewModel.navigationEvent.observe(
            this,
            Observer<Event<UserSession>?> { event ->
                event?.getContentIfNotHandled()?.let { session ->
                    when (session) {
                        UserSession.Login ->
                            startActivity(LoginActivity.newIntent(this))
                        UserSession.NextOnboardingStep ->
                            nextOnboardingStep()
                        UserSession.Deposit ->
                            startActivity(DepositLandingActivity.newIntent(this))
                        UserSession.Withdraw ->
                            startActivity(WithdrawActivity.newIntent(this))
                        UserSession.Inbox ->
                            startActivity(InboxActivity.newIntent(this))
                        is UserSession.Mgm ->
                            startMgmActivity(session.isGuestUser)
                        UserSession.AppTheme ->
                            startActivity(AppThemeActivity.newIntent(this))
                        UserSession.Communication ->
                            startActivity(CommunicationActivity.newIntent(this))
                        UserSession.Support ->
                            startActivity(SupportActivity.newIntent(this))
                        is UserSession.WebView ->
                            startActivity(
                                WebViewActivity.newIntent(
                                    this,
                                    session.link
                                )
                            )
                        UserSession.About ->
                            startActivity(AboutActivity.newIntent(this))
                        UserSession.FeesLegal ->
                            startActivity(FeesLegalActivity.newIntent(this))
                        UserSession.Glossary ->
                            startActivity(SettingsGlossaryActivity.newIntent(this))
                        UserSession.SettingsGuide ->
                            startActivity(SettingsGuideActivity.newIntent(this))
                        UserSession.Debug ->
                            startActivity(DebugActivity.newIntent(this))
                        UserSession.ApplicationPending ->
                            startActivity(ApplicationPendingActivity.newIntent(this))
                        UserSession.CrossSell ->
                            startActivity(CrossSellActivity.newIntent(this))
                        is UserSession.ActionView ->
                            startActionViewActivity(session.link)
                        is UserSession.ExternalLink ->
                            startActionViewActivity(session.link)
                        is UserSession.InAppWebView ->
                            startActivity(
                                WebViewActivity.newIntent(
                                    this,
                                    session.link
                                )
                            )
                        else ->
                            return@Observer
                    }
                }
            }
        )

        // Only builds the detector; it is attached to the accelerometer later, in onResume.
        setupShake()

        lifecycle.addObserver(userStatusDataController)

        // Clears any loading dialog still present, such as one the fragment manager restored after
        // the activity was recreated.
        manageCoroutine {
            dismissLoadingFragment()
        }

        // The badge subscription starts each time the activity is resumed and is cancelled when it
        // pauses.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                badgeUseCase.subscribe()
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // Stopping here keeps the accelerometer from being read while the screen is not in the
        // foreground.
        shakeDetector?.stop()
    }

    override fun onResume() {
        super.onResume()

        // Listen to the accelerometer only once per detector instance
        shakeDetector?.let { localShakeDetector ->
            val sensorManager =
                getSystemService(Context.SENSOR_SERVICE) as SensorManager

            // Registration is attempted only while the detector holds no sensor; on a device
            // without an accelerometer the sensor stays null, nothing is registered and the lookup
            // repeats on the next resume.
            if (localShakeDetector.sensor == null) {
                localShakeDetector.sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
                localShakeDetector.sensor?.let { safeSensor ->
                    localShakeDetector.sensorManager = sensorManager
                    sensorManager.registerListener(
                        localShakeDetector, safeSensor, SensorManager.SENSOR_DELAY_UI
                    )
                }
            }
        }

        // Sent on every resume, so returning from any child screen counts as another settings
        // view.
        analyticsManager.sendScreen(AnalyticsEvents.SettingsScreenEvent())
    }

    /**
     * Shows the dialog under the same tag that dismissLoadingFragment searches for, so the two
     * must stay in step.
     */
    private suspend fun handleLoading(isShow: Boolean) {
        if (isShow) {
            LoadingFragment.newInstance().show(supportFragmentManager, "TransparentLoadingFragment")
        } else {
            dismissLoadingFragment()
        }
    }

    /**
     * Keeps the loading dialog up for the whole call, including while the retry alert waits for an
     * answer.
     */
    private fun nextOnboardingStep() {
        manageCoroutine {
            handleLoading(true)
            try {
                try {
                    onboardingCoordinator.navigateNextStep(this@SettingsActivity)
                } catch (error: HttpError) {
                    val action = showErrorAlert(error, AlertStyle.Retry)
                    // Retry goes back through the view model's create-account handler rather than
                    // calling navigateNextStep directly.
                    if (action == AlertAction.ACTION) {
                        viewModel.onCreateAccountButtonClick()
                    }
                }
            } finally {
                handleLoading(false)
            }
        }
    }

    private fun setupShake() {
        // The detector calls back into onShakeDetected, which replaces this instance with null.
        shakeDetector = ShakeDetector { onShakeDetected() }
    }

    private fun onShakeDetected() {
        // Stops and drops the detector before acting, so further shakes during the vibration
        // cannot trigger the debug entry again.
        shakeDetector?.stop()
        shakeDetector = null
        vibrate()
        viewModel.showDebug()
    }

    private suspend fun dismissLoadingFragment() {
        // whenStarted waits until the lifecycle is at least STARTED, because dismissing a
        // DialogFragment after the state is saved throws IllegalStateException.
        whenStarted {
            val loadingFragment = supportFragmentManager.findFragmentByTag("TransparentLoadingFragment")
            (loadingFragment as? DialogFragment)?.dismiss()
        }
    }

    private fun handleGuestInterstitialResult(result: ActivityResult) {
        // Cancelled results, missing data, a missing or non-DeeplinkDestination extra and any
        // route other than onboarding all leave the screen unchanged.
        if (result.resultCode == Activity.RESULT_OK) {
            val deeplink =
                result.data?.getSerializableExtra("EXTRA_URL_TO_NAVIGATE") as? DeeplinkDestination
            // Only the incoming path is lowercased, so the match ignores its case but relies on
            // DeeplinkTarget.ONBOARDING.path matching exactly as stored.
            val route = deeplink?.relevantPathComponent?.lowercase()
            when (route) {
                DeeplinkTarget.ONBOARDING.path ->
                    viewModel.onCreateAccountButtonClick()
            }
        }
    }

    private fun startActionViewActivity(link: String?) {
        // Any exception from parsing or launching, such as having no app to open the link, is
        // caught, logged and sent to Crashlytics, so a bad link never crashes the screen.
        Intent(Intent.ACTION_VIEW).also { launchWebsite ->
            try {
                launchWebsite.data = Uri.parse(link)
                startActivity(launchWebsite)
            } catch (e: Exception) {
                logger.d("Failed to launch website link: $link. ", e)
                Firebase.crashlytics.recordException(e)
            }
        }
    }

    private fun startMgmActivity(isGuestUser: Boolean) {
        // Guests go through the interstitial and its result is handled by
        // handleGuestInterstitialResult; other users open the invite screen directly, tagged with
        // the settings source.
        if (isGuestUser) {
            guestInterstitialLauncher.launch(
                GuestInterstitialActivity.newIntent(
                    this,
                    false
                )
            )
        } else {
            startActivity(InviteFriendsActivity.newIntent(this, InviteFriendsSource.SETTINGS))
        }
    }

    companion object {
        /**
         * Builds an explicit intent with no extras; the screen needs no arguments to start.
         */
        fun newIntent(context: Context) =
            Intent(context, SettingsActivity::class.java)
    }
}
