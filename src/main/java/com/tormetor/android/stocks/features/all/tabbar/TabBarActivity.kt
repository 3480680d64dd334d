/*
 * Hosts the app's home tab bar. On first creation only, it either sends guests and onboarding
 * users into the welcome story or onboarding checkpoint, or shows the welcome card and tracking
 * prompt. It also checks the annual renravo status, shows TIN dialogs and routes any deep link
 * passed in the intent. On every creation it watches the user state for deletion or blocking, sets
 * the Compose tab bar inside a bottom sheet navigator, refreshes badges while resumed, turns tab
 * selection events into navigation, and registers a broadcast receiver that onDestroy unregisters.
 * The lazily built appNavigator is shared by the result callback, deep-link routing and tab
 * actions, and its launchers are registered first in onCreate.
 */
package com.tormetor.android.stocks.features.all.tabbar

import android.content.IntentFilter
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.core.content.ContextCompat
import androidx.core.os.BuildCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import cafe.adriel.voyager.navigator.bottomSheet.BottomSheetNavigator
import com.tormetor.android.stocks.onboarding.checkpoint.OnboardingCheckpointNavigator
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.LocalAnalyticsManager
import com.tormetor.android.stocks.analytics.tracking.TrackingPermissionHelper
import com.tormetor.android.stocks.common.app.BaseDialogFragment
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.app.onboarding.GuestModeHandler
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import com.tormetor.android.stocks.common.domain.model.user.Blocked
import com.tormetor.android.stocks.common.domain.model.user.StatusReason
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.daysBetween
import com.tormetor.android.stocks.features.all.common.ScreenMarker
import com.tormetor.android.stocks.features.all.common.WelcomeCardFragment
import com.tormetor.android.stocks.features.all.common.WelcomeCardEventHandler
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.NavigationIntentFactory
import com.tormetor.android.stocks.features.all.tabbar.widget.DiscoverTab
import com.tormetor.android.stocks.features.all.tabbar.widget.TabBarScreen
import com.tormetor.android.stocks.navigation.deeplinks.DeepLink
import com.tormetor.android.stocks.navigation.deeplinks.DeepLinkRouter
import com.tormetor.android.stocks.navigation.navigator.AppNavigatorFactory
import com.tormetor.android.stocks.ui.theme.BuxTheme
import com.tormetor.android.stocks.ui.theme.Spacing
import com.tormetor.android.stocks.ui.theme.getDisabledContentColor
import com.tormetor.android.stocks.user.contract.UserState
import session.hasNoAccount
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import progress.state.UserProgressStore
import com.tormetor.android.stocks.user.core.UserSession

/**
 * Home screen activity; the overridden callbacks onCreateAccountClick, onUserLoggedIn and
 * onUserLoggedOut are answered here.
 */
class TabBarActivity : HiltInjectingActivity(19), ScreenMarker, WelcomeCardEventHandler {
    val viewModel: TabBarViewModel by viewModels()
    /**
     * Kept so onDestroy unregisters the same instance onCreate registered; it is null before
     * onCreate and after onDestroy.
     */
    private var finishOnboardingReceiver: FinishOnboardingReceiver? = null

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var appNavigatorFactory: AppNavigatorFactory

    @Inject
    lateinit var checkpointHandler: OnboardingCheckpointNavigator

    @Inject
    lateinit var userProgressDatastoreHandler: UserProgressStore

    @Inject
    lateinit var trackingDialogHandler: TrackingPermissionHelper

    @Inject
    lateinit var guestModeHandler: GuestModeHandler

    companion object {
        /**
         * Key for a serializable DeepLink, read both from the launch intent and from results
         * returned to resultLauncher.
         */
        const val EXTRA_URL_TO_NAVIGATE = "EXTRA_URL_TO_NAVIGATE"
        /**
         * Boolean extra; when true, onCreate starts the Play in-app review flow.
         */
        const val EXTRA_APP_REVIEW = "EXTRA_APP_REVIEW"

        /** Home; a tab bar already in the task closes the screens above it. */
        fun getTargetIntent(context: android.content.Context): android.content.Intent =
            android.content.Intent(context, TabBarActivity::class.java).setFlags(android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP)

        /** Home at the given tab (read by the view model's saved state). */
        fun createTabIntent(context: android.content.Context, tabBar: com.tormetor.android.stocks.features.all.tabbar.widget.TabBar): android.content.Intent =
            getTargetIntent(context).putExtra("EXTRA_OPEN_TAB", tabBar)
    }

    /**
     * Built on first use, after injection; the factory receives a lambda that wraps its argument
     * in a TabBarNavigator bound to this activity.
     */
    private val appNavigator by lazy {
        appNavigatorFactory.create(this) { TabBarNavigator(it, this) }
    }

    /**
     * Registered as a field initializer, before the activity starts, as registerForActivityResult
     * requires; it is handed to the onboarding checkpoint so its result returns here.
     */
    private val resultLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result ->
            // With RESULT_OK the returned destination is opened; any other result shows the welcome card.
            if (result.resultCode == RESULT_OK) {
                (result.data?.getSerializableExtra(EXTRA_URL_TO_NAVIGATE) as? DeepLink)
                    ?.let { DeepLinkRouter.handleDeepLink(it, appNavigator, userSession) }
            } else {
                showWelcomeCardIfNeeded()
            }
        }

    /**
     * Read once per activity instance: API 33+ uses the typed overload, older versions the untyped
     * one with a safe cast, so a wrong type yields null.
     */
    private val urlToNavigate: DeepLink? by lazy {
        if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra(EXTRA_URL_TO_NAVIGATE, DeepLink::class.java)
        } else {
            intent.getSerializableExtra(EXTRA_URL_TO_NAVIGATE) as? DeepLink
        }
    }

    private val showAppReview by lazy {
        intent.getBooleanExtra(EXTRA_APP_REVIEW, false)
    }

    /**
     * True only with no deep link and a GUEST or ONBOARDING user; a guest opened through a deep
     * link gets the link instead of the interstitial.
     */
    private fun shouldShowGuestInterstitial(): Boolean =
        urlToNavigate == null && (userSession.computeUserState() == UserState.GUEST || userSession.computeUserState() == UserState.ONBOARDING)

    override fun onCreateAccountClick() {
        // The job is registered with jobIdlingResource so anything waiting on it sees it still
        // running.
        launch {
            appNavigator.showOnboarding()
        }.also {
            jobIdlingResource.track(it)
        }
    }

    /**
     * Shows at most one TIN dialog and returns early when there is no user, no delayedTinInfo, or
     * TIN is not required. A Blocked account with reason TIN gets the blocked dialog; any other
     * case gets the suspended dialog only within 28 days.
     */
    private fun showTinAccountDialogs() {
        val delayedTinInfo = userSession.user?.delayedTinInfo ?: return
        val user = userSession.user?.account
        if (!delayedTinInfo.required) return
        if (user is Blocked && user.statusReason == StatusReason.TIN) {
            classLoader.let {
                // Created through fragmentFactory rather than a constructor, then shown under a
                // fixed tag.
                fragmentFactory.instantiate(
                    it,
                    TinAccountBlockedDialogFragment::class.java.name,
                ) as BaseDialogFragment
            }.show(
                supportFragmentManager,
                "TinAccountBlockedDialogFragment",
            )
        } else {
            val now = DateTime.now()
            // With no cut-off, now is used, so days is 0 and the suspended dialog shows. If
            // daysBetween gives 10 it shows; if it gives 40 it does not.
            val cutOff = delayedTinInfo.accountSuspendedCutOff ?: now
            val days = now.daysBetween(cutOff)
            if (days <= 28) {
                classLoader.let {
                    fragmentFactory.instantiate(
                        it,
                        TinAccountSuspendedDialogFragment::class.java.name,
                    ) as BaseDialogFragment
                }.show(
                    supportFragmentManager,
                    "TinAccountSuspendedDialogFragment",
                )
            }
        }
    }

    /**
     * Only for users with no account whose state is not WAITING.
     */
    private fun showWelcomeCardIfNeeded() {
        if (userSession.hasNoAccount()) {
            if (userSession.computeUserState() != UserState.WAITING) {
                lifecycleScope
                    .launch {
                        // After the 400 ms wait the conditions are checked again: a pending deep
                        // link or an existing card with this tag skips it, so calls from onCreate
                        // and resultLauncher do not stack two cards.
                        delay(400)
                        if (urlToNavigate == null && supportFragmentManager.findFragmentByTag("WELCOME_CARD_TAG") == null) {
                            WelcomeCardFragment().show(supportFragmentManager, "WELCOME_CARD_TAG")
                        }
                    }.also {
                        jobIdlingResource.track(it)
                    }
            }
        }
    }

    @OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called at the top of onCreate, before any navigation below runs.
        appNavigator.registerActivityResultLaunchers()

        // Runs only on first creation. After recreation (rotation, process restore) the
        // interstitial, renravo check, dialogs and deep link are not repeated, so they are
        // not shown or tracked twice.
        if (savedInstanceState == null) {
            if (shouldShowGuestInterstitial()) {
                lifecycleScope
                    .launch {
                        // Reads the stored progress once; null progress does nothing. Progress
                        // above 0 resumes at the checkpoint with the welcome story intent, while 0
                        // or below opens the welcome story.
                        val userProgress = userProgressDatastoreHandler.getCurrentProgress().first()
                        userProgress?.let {
                            if (it.progress > 0) {
                                checkpointHandler.launchCheckpoint(resultLauncher, it, appNavigator.getWelcomeStoryIntent(), true)
                            } else {
                                appNavigator.openWelcomeStory()
                            }
                        }
                    }.also {
                        jobIdlingResource.track(it)
                    }
            }
            // Runs for every user state. REQUIRED or EXPIRED opens the confirm-account-info screen
            // with the response; any other or null status does nothing. Only HttpError is caught
            // and logged.
            lifecycleScope.launch {
                try {
                    userSession.checkAnnualRenravo().also {
                        when (it.body?.status) {
                            RenravoStatus.REQUIRED,
                            RenravoStatus.EXPIRED,
                            -> startActivity(
                                NavigationIntentFactory.createConfirmAccountInfoIntent(this@TabBarActivity, it),
                            )
                            else -> Unit
                        }
                    }
                } catch (e: HttpError) {
                    logger.error("Failed to fetch renravo")
                }
            }
            // The interstitial and the welcome card with tracking prompt never both run. The last
            // argument is false for GUEST or ONBOARDING users, who reach this branch when a deep
            // link was passed.
            if (!shouldShowGuestInterstitial()) {
                showWelcomeCardIfNeeded()
                trackingDialogHandler.showIfRequired(
                    this,
                    fragmentFactory as app.ui2.ProvidingFragmentFactory,
                    userSession.computeUserState() !in listOf(UserState.GUEST, UserState.ONBOARDING),
                )
            }
            // Runs whatever the state; the state collector below repeats it on BLOCKED.
            showTinAccountDialogs()
            urlToNavigate?.let {
                DeepLinkRouter.handleDeepLink(it, appNavigator, userSession)
                // Tracked after routing, and only on first creation, so recreation does not count
                // it twice.
                analyticsManager.trackDeepLink(it)
            }
        }

        lifecycleScope.launch {
            // Each time the activity reaches STARTED, a leftover TransparentLoadingFragment dialog
            // is dismissed.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (supportFragmentManager.findFragmentByTag("TransparentLoadingFragment") as? DialogFragment)?.dismiss()
            }
        }

        if (showAppReview) {
            lifecycleScope.launch {
                val manager = ReviewManagerFactory.create(this@TabBarActivity)
                // Review failures are ignored, but CancellationException is rethrown because
                // runCatching would otherwise swallow coroutine cancellation.
                runCatching {
                    val reviewInfo = manager.requestReview()
                    manager.launchReview(this@TabBarActivity, reviewInfo)
                }.onFailure {
                    if (it is CancellationException) throw it
                }
            }
        }

        lifecycleScope.launch {
            // collectLatest cancels the previous block when a new state arrives, so a DELETED
            // alert still awaiting its result is dropped if the state changes. This collector is
            // not tied to STARTED and runs until the scope ends.
            userSession.userState.collectLatest {
                when (it) {
                    UserState.DELETED -> {
                        val result =
                            AlertUtils.showAlertAsync(
                                fragmentActivity = this@TabBarActivity,
                                message = getString(R.string.account_closed_dialog_message),
                                style = AlertStyle.Simple(R.string.account_closed_dialog_got_it),
                            ).await()
                        // Logout happens only when the alert result is CANCEL.
                        if (result == AlertResult.CANCEL) {
                            userSession.logout()
                        }
                    }
                    UserState.BLOCKED -> showTinAccountDialogs()
                    else -> Unit
                }
            }
        }
        setContent {
            // The navigator's LiveData is observed as Compose state, starting at false until it
            // emits.
            val isLoading by appNavigator.observeResult().observeAsState(false)
            BuxTheme {
                CompositionLocalProvider(
                    LocalAnalyticsManager provides analyticsManager,
                ) {
                    // Guests and users alike get the tabs; guests start on the watchlist.
                    BottomSheetNavigator(
                        scrimColor = MaterialTheme.colors.getDisabledContentColor(),
                        sheetShape = RoundedCornerShape(
                            topStart = Spacing.mediumSpacing.dp, topEnd = Spacing.mediumSpacing.dp,
                        ),
                    ) {
                        TabBarScreen(isLoading as Boolean, viewModel)
                    }
                }
            }
        }
        // Refreshes the badges every time the screen is resumed
        lifecycleScope.launch {
            // The block is cancelled when the activity leaves RESUMED and restarted on the next
            // resume, so subscribe only runs while resumed and only after refreshBadges returns.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.badgeUseCase.refreshBadges()
                viewModel.badgeUseCase.subscribe()
            }
        }
        viewModel.tabLiveDataCopy.observe(this) {
            // The value passes through take() and is acted on only when non-null: tertiary selects
            // the Discover tab, primary opens the welcome story, and secondary follows the
            // create-account path.
            it?.take()?.let {
                when (it) {
                    TabBarSelection.tertiary -> viewModel.selectTab(DiscoverTab())
                    TabBarSelection.primary -> appNavigator.openWelcomeStory()
                    TabBarSelection.secondary -> onCreateAccountClick()
                }
            }
        }

        // The instance is stored before registration so onDestroy can unregister it.
        FinishOnboardingReceiver(this, userSession).also { finishOnboardingReceiver = it }
            .also {
                // RECEIVER_NOT_EXPORTED limits delivery of the finish_onboarding action to
                // broadcasts from this app.
                ContextCompat.registerReceiver(
                    this,
                    it,
                    IntentFilter().also {
                        it.addAction("finish_onboarding")
                    },
                    ContextCompat.RECEIVER_NOT_EXPORTED,
                )
            }
    }

    /** The welcome card is for guests: it closes once the user is logged in. */
    override fun onUserLoggedIn() {
        (supportFragmentManager.findFragmentByTag("WELCOME_CARD_TAG") as? DialogFragment)?.dismiss()
    }

    /**
     * Nothing to do on logout.
     */
    override fun onUserLoggedOut() = Unit

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onCreate; clearing the field drops the receiver and the
        // session it holds.
        unregisterReceiver(finishOnboardingReceiver)
        finishOnboardingReceiver = null
    }
}
