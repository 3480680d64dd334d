/*
 * Decides where the app goes at launch, after the splash screen: the PIN screen, the reset-PIN
 * flow, login, deep-link handling, or straight to the tab bar. A fresh launch and each new intent
 * first check for a reset-PIN link, a blocked PIN and a magic link. Otherwise the view model
 * initialises the user session and sends one-shot states to an observer in onCreate, which shows
 * error alerts or picks the next screen. Activity-result launchers take the PIN, login and reset
 * results, and most of them end in goToTabBar.
 */
package com.tormetor.android.stocks.features.all.main

import session.isPinBlocked
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.user.PinStatus
import com.tormetor.android.stocks.common.network.restful.error.UserPresentableException
import com.tormetor.android.stocks.features.all.common.pin.PinCodeLifecycleListener
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.common.pin.PinDisabledState
import com.tormetor.android.stocks.features.all.login.LoginActivity
import com.tormetor.android.stocks.features.all.pin.AskPinActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import kotlinx.coroutines.launch
import com.tormetor.android.stocks.user.core.UserSession
import app.binding.FrameLayoutBinding

@AndroidEntryPoint
class MainActivity : HiltInjectingActivity(22) {

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var pinCodeLifecycleListener: PinCodeLifecycleListener

    @Inject
    lateinit var guestModeHandler: GuestModeHandler

    @Inject
    lateinit var appNavigator: AppNavigator

    private val mainViewModel: MainViewModel by viewModels()

    /**
     * Launchers are registered as properties because registerForActivityResult must be called
     * before the activity reaches STARTED. Result codes other than the two handled here, such as a
     * cancelled PIN screen, do nothing and leave this activity showing.
     */
    private val pinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> {
                    goToTabBar()
                }
                // A reset request from the PIN screen starts the reset-PIN flow, whose result also
                // leads to the tab bar.
                AskPinActivity.RESULT_RESET_FLOW -> {
                    val intent = appNavigator.getResetPinEntryInitIntent()
                    resetPinLauncher.launch(intent)
                }
            }
        }

    /**
     * Any result from login, including a cancel, continues to the tab bar.
     */
    private val loginLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            goToTabBar()
        }

    private val resetPinLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            goToTabBar()
        }

    /**
     * Guest mode is turned off in a coroutine before the tab bar starts. Finishing afterwards
     * removes this activity from the back stack.
     */
    internal fun goToTabBar() {
        lifecycleScope.launch {
            guestModeHandler.disableGuestModeIfNeeded()
            startActivity(TabBarActivity.getTargetIntent(this@MainActivity))
            finish()
        }
    }

    /**
     * The URL comes from the intent data first and falls back to the "link" extra. If neither
     * matches a known path, the tab bar still opens with a null link.
     */
    internal fun handleDeepLink(intent: Intent?) {
        val dataUrl = intent?.dataString
        val extrasUrl = intent?.getStringExtra(DEEP_LINK)
        val url = dataUrl ?: extrasUrl
        // Only parse links that match one of the known deep link paths
        val deeplink =
            url?.let { link ->
                DeeplinkController
                    .DeeplinkPath.values()
                    .firstOrNull {
                        // This is a case-insensitive substring test against each known path, so
                        // the path may appear anywhere in the URL, including in a query string.
                        link.contains(it.path, ignoreCase = true)
                    }
                    ?.let { DeepLink.parse(link) }
            }

        if (deeplink == null) {
            navigateToUrl(null)
            return
        }

        logger.info("Handling deep link: ${deeplink.getRelevantPathComponent()}")

        // The relevant component is lowercased before it is compared. A null component falls to
        // the else branch and is still passed on to the tab bar.
        when (deeplink.getRelevantPathComponent()?.lowercase()) {
            DeeplinkController.DeeplinkPath.MAGIC_LOGIN.path -> {
                pinCodeLifecycleListener.state = PinDisabledState.INSTANCE
                intent?.data?.let {
                    // Login receives the raw intent URI, not the parsed DeepLink. A magic link
                    // that arrived only in the "link" extra has no intent data, so no login starts
                    // here.
                    mainViewModel.login(it, getString(R.string.verified_network_http_auth_header_token))
                }
            }
            // These three paths open the tab bar without a transition animation.
            DeeplinkController.DeeplinkPath.PAYMENT.path,
            DeeplinkController.DeeplinkPath.EMAIL_VERIFIED.path,
            DeeplinkController.DeeplinkPath.ONBOARDING.path -> {
                navigateToUrl(deeplink, true)
            }
            else -> {
                navigateToUrl(deeplink)
            }
        }
    }

    private fun showPinScreen() {
        val intent = Intent(this@MainActivity, AskPinActivity::class.java)
        // CLEAR_TOP removes anything above an existing PIN screen in the task instead of stacking
        // a second one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        pinLauncher.launch(intent)
    }

    /**
     * The link, even if null, is handed to the tab bar under the "EXTRA_URL_TO_NAVIGATE" extra.
     * With noAnimation set, both the intent flag and overridePendingTransition(0, 0) suppress the
     * transition.
     */
    private fun navigateToUrl(deeplink: DeepLink?, noAnimation: Boolean = false) {
        lifecycleScope.launch {
            guestModeHandler.disableGuestModeIfNeeded()
            val intent = TabBarActivity.getTargetIntent(this@MainActivity)
            intent.putExtra("EXTRA_URL_TO_NAVIGATE", deeplink)
            if (noAnimation) intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            startActivity(intent)
            if (noAnimation) overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The splash screen API must be installed before super.onCreate. A keep-on-screen
        // condition of false lets it dismiss on the first frame.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        val binding = FrameLayoutBinding(layoutInflater.inflate(R.layout.activity_main, null)).also { setContentView(it.root) }
        setSystemBarsStyle(this, binding.root, false)
        splashScreen.setKeepOnScreenCondition { false }

        // Routing starts only on a fresh instance. After recreation only the observer below runs,
        // so the view model's state drives what happens next.
        if (savedInstanceState == null) { // New instance
            when {
                // A reset-PIN link is checked before a blocked PIN. Its data is cleared afterwards
                // so that later hasDeepLink checks do not handle it again.
                DeepLinkRouter.isResetPinDeepLink(intent) -> {
                    handleDeepLink(intent)
                    intent.data = null
                }
                userSession.isPinBlocked -> {
                    showPinScreen()
                }
                DeepLinkRouter.isMagicDeeplink(intent) -> {
                    handleDeepLink(intent)
                }
                else -> mainViewModel.initializeUserSession()
            }
        }

        mainViewModel.state.observe(
            this,
            Observer {
                // take() on the emitted value yields the state to handle. A null result skips the
                // emission entirely.
                it?.take()?.let { state ->
                    if (state == MainStateVariant.DEEP_LINK_INITIALIZE || state == MainStateVariant.BIOMETRICS_INITIALIZE) {
                        // The data is cleared before the branches run. In the
                        // BIOMETRICS_INITIALIZE branch, hasDeepLink is then true only when the
                        // "link" extra is present.
                        intent.data = null
                    }
                    when (state) {
                        MainStateVariant.ACCOUNT_CLOSED -> {
                            lifecycleScope.launchWhenResumed {
                                val result =
                                    showErrorAlert(
                                        UserPresentableException(
                                            getString(R.string.account_closed_dialog_message)
                                        ),
                                        AlertStyle.Simple(R.string.account_closed_dialog_got_it),
                                    )
                                // The account is logged out only on CANCEL. Other alert results
                                // leave the session as it is.
                                when (result) {
                                    AlertResult.CANCEL -> {
                                        userSession.logout()
                                    }
                                    else -> {}
                                }
                            }
                        }
                        MainStateVariant.JUMIO_EMAIL_VERIFICATION -> {
                            lifecycleScope.launchWhenResumed {
                                val result =
                                    showErrorAlert(
                                        UserPresentableException(
                                            getString(R.string.splash_login_error_message)
                                        ),
                                        AlertStyle.Confirmation(
                                            messageRes = R.string.guest_welcome_card_login_button,
                                            cancelRes = R.string.common_cancel,
                                        ),
                                        title = getString(R.string.splash_login_error_title)
                                    )
                                when (result) {
                                    AlertResult.ACTION -> {
                                        loginLauncher.launch(LoginActivity.getIntent(this@MainActivity))
                                    }
                                    AlertResult.CANCEL -> {
                                        finish()
                                    }
                                    else -> {}
                                }
                            }
                        }
                        is MagicLinkError -> {
                            lifecycleScope.launchWhenResumed {
                                val result =
                                    showErrorAlert(
                                        state.httpError,
                                        AlertStyle.Retry
                                    )
                                when (result) {
                                    AlertResult.ACTION -> {
                                        // Retry repeats the magic login with the current intent's
                                        // data, which onNewIntent may have replaced. If that data
                                        // is null, retry does nothing.
                                        intent.data?.let {
                                            mainViewModel.login(it, getString(R.string.verified_network_http_auth_header_token))
                                        }
                                    }
                                    AlertResult.CANCEL -> {
                                        finish()
                                    }
                                    else -> {}
                                }
                            }
                        }
                        is UserSessionInitFailure -> {
                            lifecycleScope.launchWhenResumed {
                                val result =
                                    showErrorAlert(
                                        state.httpError,
                                        AlertStyle.Retry
                                    )
                                when (result) {
                                    AlertResult.ACTION -> {
                                        mainViewModel.initializeUserSession()
                                    }
                                    AlertResult.CANCEL -> {
                                        finish()
                                    }
                                    else -> {}
                                }
                            }
                        }
                        MainStateVariant.DEEP_LINK_INITIALIZE -> {
                            val intent = appNavigator.getDeepLinkEntryIntent()
                            pinLauncher.launch(intent)
                        }
                        MainStateVariant.TAB_BAR_INITIALIZE,
                        MainStateVariant.BIOMETRICS_INITIALIZE -> {
                            // A missing user response gives a null status, which is not RESET, so
                            // the reset flow is skipped.
                            val isResetActive = userSession.userResponse.value?.pinStatus.let { status -> status == PinStatus.RESET }
                            when {
                                isResetActive -> {
                                    val intent = appNavigator.getResetPinEntryInitIntent()
                                    resetPinLauncher.launch(intent)
                                }
                                // The reset flow has priority, then the PIN prompt, then any
                                // pending deep link, and the tab bar comes last.
                                pinCodeLifecycleListener.shouldAskPin() ||
                                    userSession.isPinBlocked -> {
                                    showPinScreen()
                                }
                                intent.hasDeepLink() -> handleDeepLink(intent)
                                else -> {
                                    goToTabBar()
                                }
                            }
                        }
                    }
                }
            }
        )

        // Leaving with back sets the PIN listener to its disabled state before finishing.
        onBackPressedDispatcher.addCallback(this) {
            pinCodeLifecycleListener.state = PinDisabledState.INSTANCE
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent makes the observer branches and the retry path read this intent
        // rather than the one that started the activity.
        setIntent(intent)
        logger.info("OnNewIntent")
        // The order matches onCreate, with two more fallbacks: the PIN prompt, then a plain deep
        // link. If no case matches, nothing happens and the current screen stays.
        when {
            DeepLinkRouter.isResetPinDeepLink(intent) -> {
                handleDeepLink(intent)
                intent.data = null
            }
            userSession.isPinBlocked -> {
                showPinScreen()
            }
            DeepLinkRouter.isMagicDeeplink(intent) -> {
                handleDeepLink(intent)
            }
            pinCodeLifecycleListener.shouldAskPin()-> {
                showPinScreen()
            }
            intent.hasDeepLink() -> {
                handleDeepLink(intent)
            }
        }
    }

    /**
     * Checks if the intent has a deep link.
     * @return [Boolean] true if the intent has a deep link, false otherwise.
     *
     */
    private fun Intent.hasDeepLink(): Boolean {
        // Only presence is checked here, not a known path. A link that matches no known path is
        // still passed by handleDeepLink to the tab bar, as null.
        return dataString != null || getStringExtra(DEEP_LINK) != null
    }

    companion object {
        /**
         * This is the extra key that hasDeepLink and handleDeepLink read when the intent carries
         * no data URI.
         */
        private const val DEEP_LINK = "link"

        fun newIntent(context: Context): Intent = Intent(context, MainActivity::class.java)

        /** Opens the app at an in-app notification's [link], on top of a running instance if any. */
        fun newInAppNotificationIntent(context: Context, link: String?): Intent = newIntent(context)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            .putExtra(DEEP_LINK, link)
    }
}
