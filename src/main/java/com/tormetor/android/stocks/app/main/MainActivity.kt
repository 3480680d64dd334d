/*
 * Decides where the app goes at launch, holding the splash screen until the view model reports
 * ready and saving the Firebase messaging token on a cold start. A cold start and onNewIntent
 * check the same order first: a reset-PIN deep link, then a blocked PIN, then a magic-login link.
 * After that, a cold start initializes the user session and routes from the resulting
 * UserInitEvent, while onNewIntent checks requiresPin and then any deep link. The ask-PIN, login
 * and reset-PIN screens report back through activity-result launchers that open TabBarActivity,
 * handle the pending link or finish.
 */
package com.tormetor.android.stocks.app.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import bh.setSystemBarsStyle
import ch.getDrawableResForAttribute
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.login.LoginActivity
import com.tormetor.android.stocks.app.main.DeeplinkRouter.DeeplinkPath.EMAIL_VERIFIED
import com.tormetor.android.stocks.app.main.DeeplinkRouter.DeeplinkPath.MAGIC_LOGIN
import com.tormetor.android.stocks.app.main.DeeplinkRouter.DeeplinkPath.ONBOARDING
import com.tormetor.android.stocks.app.main.DeeplinkRouter.DeeplinkPath.PAYMENT
import com.tormetor.android.stocks.app.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.app.pin.AskPinActivity
import com.tormetor.android.stocks.app.tabbar.TabBarActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import l9.DeeplinkDestination
import com.tormetor.android.stocks.features.all.main.MainViewModel
import l9.UserInitEvent
import l9.isMagicDeeplink
import l9.isResetPinDeepLink
import og.PinCodeLifecycleListener
import vf.UserDeviceStorage
import com.tormetor.android.stocks.user.core.UserSession
import vf.isPinBlocked
import vf.shouldResetPin

class MainActivity : StocksActivity() {

    /**
     * Read during onCreate and its callbacks, so it must be assigned before then; reading an
     * unassigned lateinit throws.
     */
    lateinit var userSession: UserSession

    lateinit var pinCodeLifecycleListener: PinCodeLifecycleListener

    lateinit var userDeviceStorage: UserDeviceStorage

    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Lazy, so the factory is first used when the splash condition or the cold-start branch
     * touches the view model.
     */
    private val viewModel: MainViewModel by viewModels { viewModelFactory }

    companion object IntentFactory {

        /**
         * CLEAR_TOP with SINGLE_TOP brings an existing MainActivity to the top and delivers the
         * intent to onNewIntent instead of stacking a second instance.
         */
        private fun newRelaunchIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
        }

        fun newDeeplinkIntent(context: Context, intentData: Uri): Intent {
            return newRelaunchIntent(context).apply {
                data = intentData
            }
        }

        /**
         * A null link is allowed, and hasDeeplink treats a missing extra as no link.
         */
        fun newInAppNotificationIntent(context: Context, link: String?): Intent {
            return newRelaunchIntent(context).apply {
                putExtra("link", link)
            }
        }

        /**
         * Carries no flags, data or link, so routing falls to session initialization.
         */
        fun newIntent(context: Context): Intent {
            return Intent(context, MainActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A null bundle means a first creation, so rotation or other recreation does not repeat
        // the token fetch or the launch routing.
        val isColdStart = savedInstanceState == null
        window.decorView.setBackgroundResource(theme.getDrawableResForAttribute(R.attr.decorViewPrimaryBackground))
        // Installed before super.onCreate; the condition is polled and keeps the splash visible
        // while isReady() is false.
        installSplashScreen().setKeepVisibleCondition {
            !viewModel.isReady()
        }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)

        val parentLayout = findViewById<View>(R.id.parent_layout)
        setSystemBarsStyle(parentLayout, false)

        if (isColdStart) {
            FirebaseMessaging.getInstance()
                .token
                .addOnCompleteListener(OnCompleteListener { task ->
                    if (!task.isSuccessful) {
                        // On failure the stored token is left as it was.
                        logger.error("getInstanceId failed with exception: ${task.exception}")
                        return@OnCompleteListener
                    }
                    userDeviceStorage.firebaseToken = task.result

                })
            // Checked before the blocked-PIN case so a reset link still works when the PIN is
            // blocked; the data is then cleared so later hasDeeplink checks do not handle the same
            // link again.
            if (DeeplinkRouter.isResetPinDeepLink(intent)) {
                handleDeeplink(intent)
                intent.data = null
            } else if (userSession.isPinBlocked) {
                launchAskPinActivity()
            } else if (DeeplinkRouter.isMagicDeeplink(intent)) {
                handleDeeplink(intent)
            } else {
                viewModel.initializeUserSession()
            }
        }

        // Registered on every creation, but getContentIfNotHandled yields null for an event
        // already consumed, so a recreated activity does not act on it twice.
        viewModel.userInitEvent.observe(this) { event ->
            event?.getContentIfNotHandled()?.let { userInitEvent ->
                when (userInitEvent) {
                    UserInitEvent.AccountDeleted -> showAccountDeletedError()
                    UserInitEvent.InvalidCredentials -> showInvalidCredentialsError()
                    is UserInitEvent.UserInitError -> showUserInitError(userInitEvent.httpError)
                    UserInitEvent.SessionReady,
                    UserInitEvent.SessionRestored -> {
                        // A required PIN reset wins; otherwise the user goes straight on only if
                        // no PIN is required and none is blocked, else the ask-PIN result launcher
                        // finishes the routing.
                        if (userSession.shouldResetPin()) {
                            launchResetPinScreen()
                        } else if (!pinCodeLifecycleListener.requiresPin && !userSession.isPinBlocked) {
                            if (intent.hasDeeplink()) {
                                handleDeeplink(intent)
                            } else {
                                goToTabBarActivity()
                            }
                        } else {
                            launchAskPinActivity()
                        }
                    }
                }
            }
        }

        // Resets the PIN listener before finishing.
        onBackPressedDispatcher.addCallback(this) {
            pinCodeLifecycleListener.reset()
            finish()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so the launchers' later hasDeeplink checks read this link,
        // not the one from launch.
        setIntent(intent)
        logger.debug("OnNewIntent")
        if (DeeplinkRouter.isResetPinDeepLink(intent)) {
            handleDeeplink(intent = intent)
            intent.data = null
        } else if (userSession.isPinBlocked) {
            launchAskPinActivity()
        } else if (DeeplinkRouter.isMagicDeeplink(intent)) {
            handleDeeplink(intent = intent)
        } else if (pinCodeLifecycleListener.requiresPin) {
            launchAskPinActivity()
        } else if (intent.hasDeeplink()) {
            handleDeeplink(intent)
        }
    }

    private fun handleDeeplink(intent: Intent) {
        val deeplink = DeeplinkRouter.findDeeplink(intent)

        // An intent with no recognized link still opens the tab bar, with a null destination.
        if (deeplink == null) {
            navigateToUrl(null)
            return
        }
        logger.debug("Handling deep link: ${deeplink.relevantPathComponent}")
        // The comparison ignores case; a null path component falls to the else branch.
        when (deeplink.relevantPathComponent?.lowercase()) {
            MAGIC_LOGIN.path -> {
                pinCodeLifecycleListener.reset()
                // Resets the PIN listener first; if the intent has no data, nothing is sent. The
                // URI is cleared after login so it is not handled again.
                intent.data?.let { uri ->
                    val domain = getString(R.string.verified_network_http_auth_header_token)
                    viewModel.login(uri, domain)
                    intent.data = null
                }
            }
            // These destinations open with the delay flag and no transition animation.
            PAYMENT.path,
            EMAIL_VERIFIED.path,
            ONBOARDING.path -> navigateToUrl(destination = deeplink, delay = true)
            else -> {
                navigateToUrl(deeplink)
            }
        }
    }

    /**
     * True if the intent has a data URI or a link extra, whichever path created it.
     */
    private fun Intent.hasDeeplink(): Boolean = dataString != null || getStringExtra("link") != null

    private fun launchAskPinActivity() {
        askPinLauncher.launch(AskPinActivity.newIntent(this))
    }

    /**
     * Registered while the activity is constructed, before it starts. The result code is ignored:
     * any return from AskPinActivity goes on to the pending link or the tab bar.
     */
    private val askPinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (intent.hasDeeplink()) {
                handleDeeplink(intent)
            } else {
                goToTabBarActivity()
            }
        }

    private val loginLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            goToTabBarActivity()
        }

    /**
     * Result codes other than OK and CANCELED do nothing and leave this activity showing.
     */
    private val resetPinLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            when (it.resultCode) {
                Activity.RESULT_OK -> goToTabBarActivity()
                Activity.RESULT_CANCELED -> finish()
            }
        }

    private fun goToTabBarActivity() {
        startActivity(TabBarActivity.newIntent(this@MainActivity))
    }

    private fun showAccountDeletedError() {
        // The block waits until the activity is started, so the alert is not shown while it is in
        // the background.
        lifecycleScope.launchWhenStarted {
            val throwable = UserPresentableException(getString(R.string.account_closed_dialog_message))
            // Only CANCEL clears the user data; any other action just closes the alert.
            when (showErrorAlert(throwable, AlertStyle.Simple(R.string.account_closed_dialog_got_it))) {
                AlertAction.CANCEL -> {
                    userSession.clearAllUserData()
                }
                else -> {}
            }
        }
    }

    private fun showInvalidCredentialsError() {
        lifecycleScope.launchWhenStarted {
            val throwable = UserPresentableException(getString(R.string.splash_login_error_message))
            when (showErrorAlert(throwable, AlertStyle.Confirmation(R.string.guest_welcome_card_login_button, R.string.common_cancel), getString(R.string.splash_login_error_title))) {
                AlertAction.ACTION -> {
                    loginLauncher.launch(LoginActivity.newIntent(this@MainActivity))
                }
                AlertAction.CANCEL -> finish()
                else -> {}
            }
        }
    }

    private fun showUserInitError(httpError: HttpError) {
        lifecycleScope.launchWhenStarted {
            // Retry calls initializeUserSession again, which sends a new event to the observer in
            // onCreate.
            when (showErrorAlert(httpError, AlertStyle.Retry)) {
                AlertAction.ACTION -> viewModel.initializeUserSession()
                AlertAction.CANCEL -> finish()
                else -> {}
            }
        }
    }

    private fun launchResetPinScreen() {
        resetPinLauncher.launch(PinCodeInformationActivity.newIntent(this@MainActivity, true))
    }

    private fun navigateToUrl(destination: DeeplinkDestination?, delay: Boolean = false) {
        startActivity(TabBarActivity.newNavigateIntent(this, destination, delay))
        // Removes the transition animation only for delayed destinations.
        if (delay) {
            overridePendingTransition(0, 0)
        }
    }
}
