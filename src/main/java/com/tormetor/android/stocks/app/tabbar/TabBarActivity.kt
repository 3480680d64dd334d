/*
 * Hosts the main tabbed screen: a ViewPager fed by TabBarNavigatorAdapter, a custom tab bar and a
 * collapsing app bar whose collapsed title and actions fade in and out with scroll. onCreate
 * builds the binding, tabs, card and toolbar, and on a fresh start only, runs setupInitialState to
 * pick the start tab, check renravo, show guest or consent dialogs and follow a deeplink. Tab
 * switches from the tab bar, TabBarNavigator, deeplinks and search all go through onTabSelected.
 * Each tab's header expansion is kept in tabHeaderExpanded, written from the offset listener and
 * saved across recreation. viewBinder holds the bound UI state that the update methods mutate.
 */
package com.tormetor.android.stocks.app.tabbar

import accountaction.AccountActionItemState
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.LeanplumManager
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import attributes.getColor
import com.tormetor.android.stocks.features.all.common.badge.BadgeUseCase
import com.evernote.android.state.State
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.login.LoginActivity
import com.tormetor.android.stocks.app.main.DeeplinkParser
import com.tormetor.android.stocks.app.portfolio.tabs.PortfolioTab
import com.tormetor.android.stocks.app.product.ProductProfileActivity
import com.tormetor.android.stocks.app.promo.freeshare.GuestInterstitialActivity
import com.tormetor.android.stocks.app.promo.freeshare.mgm.InviteFriendsActivity
import com.tormetor.android.stocks.app.promo.freeshare.mgm.InviteFriendsSource
import com.tormetor.android.stocks.app.renravo.ConfirmAccountInfoActivity
import com.tormetor.android.stocks.app.settings.SettingsActivity
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.tormetor.android.stocks.domain.model.security.Security
import com.tormetor.android.stocks.domain.model.user.Blocked
import com.tormetor.android.stocks.domain.model.user.StatusReason
import com.tormetor.android.stocks.domain.model.user.requiresUserAction
import com.google.android.material.appbar.AppBarLayout
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManagerFactory
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.showAlignLeft
import databinding.ActivityTabBarBinding
import databinding.InboxTooltipBinding
import dates.daysBetween
import dialog.BaseDialogFragment
import dialogs.AlertDialogs
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import leanplum.app_Onboarding_ShowCreateAccountCard
import navigation.DeeplinkDestination
import navigation.Navigator
import navigation.NavigatorDependencies
import org.joda.time.DateTime
import pincode.PinCodeLifecycleListener
import portfolio.TabSelectable
import session.StorageKey
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import session.isGuestMode
import session.isOnboarded
import session.userCanViewUsStockPrices
import tabhost.Deeplink
import tabhost.TabBarCardInfo
import tabhost.TabBarHost
import theme.BuxTheme
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountBlockedDialogFragment
import com.tormetor.android.stocks.features.all.delayedtin.TinAccountSuspendedDialogFragment
import tooltip.createInboxTooltipBalloon
import tracking.TrackingPermissionDialogFragment
import viewutils.setDataBindingContentView
import viewutils.setSystemBarsStyle
import viewutils.toPxInt
import welcome.WelcomeCardDialogFragment
import welcome.WelcomeCardListener

class TabBarActivity : StocksActivity(), TabBarHost, WelcomeCardListener {

    /**
     * Every intent is built on newIntent, so FLAG_ACTIVITY_CLEAR_TOP is always set and an existing
     * instance lower in the task is brought back rather than stacked.
     */
    companion object IntentFactory {

        private const val EXTRA_APP_REVIEW = "EXTRA_APP_REVIEW"
        private const val EXTRA_OPEN_TAB = "EXTRA_OPEN_TAB"

        private const val EXTRA_PORTFOLIO_TAB = "EXTRA_PORTFOLIO_TAB"
        private const val EXTRA_URL_TO_NAVIGATE = "EXTRA_URL_TO_NAVIGATE"

        fun newAppReviewIntent(context: Context): Intent {
            val tabBarIntent = newIntent(context)
            tabBarIntent.putExtra(EXTRA_APP_REVIEW, true)
            return tabBarIntent
        }

        fun newIntent(context: Context): Intent {
            val tabBarIntent = Intent(context, TabBarActivity::class.java)
            tabBarIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            return tabBarIntent
        }

        /**
         * The destination is stored even when null and then reads back as null; clearNotifications
         * only adds the no-animation flag.
         */
        fun newNavigateIntent(context: Context, urlToNavigate: DeeplinkDestination? = null, clearNotifications: Boolean = false): Intent {
            val tabBarIntent = newIntent(context)
            tabBarIntent.putExtra(EXTRA_URL_TO_NAVIGATE, urlToNavigate)
            if (clearNotifications) {
                tabBarIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            }
            return tabBarIntent
        }

        fun newOpenTabIntent(context: Context, tabId: Int, portfolioTab: PortfolioTab? = null): Intent {
            val tabBarIntent = newIntent(context)
            tabBarIntent.putExtra(EXTRA_OPEN_TAB, tabId)
            portfolioTab?.let {
                // The cast forces the Parcelable overload of putExtra, matching the getParcelable
                // reads in setupInitialState and setupVerticals.
                tabBarIntent.putExtra(EXTRA_PORTFOLIO_TAB, it as Parcelable)
            }
            return tabBarIntent
        }
    }

    private val appNavigator: TabBarNavigator by lazy {
        TabBarNavigator(this, navigatorDependencies)
    }

    private val inboxTooltip: Balloon by lazy {
        createInboxTooltipBalloon(this, InboxTooltipBinding.inflate(LayoutInflater.from(this)))
    }

    /**
     * Read once, on first access, from the intent the activity was created with.
     */
    private val showAppReview: Boolean by lazy {
        intent.getBooleanExtra(EXTRA_APP_REVIEW, false)
    }

    private val urlToNavigate: DeeplinkDestination? by lazy {
        // A missing extra or one of another type both give null here.
        intent.getSerializableExtra(EXTRA_URL_TO_NAVIGATE) as? DeeplinkDestination
    }

    private val tabAdapter = TabBarNavigatorAdapter(this, supportFragmentManager)

    /**
     * When false, the next handleTitle fades with zero duration; handleTitle sets it back to true
     * after each call.
     */
    private var animateTitle: Boolean = true
    /**
     * 0 means the app bar is fully expanded; offsets grow negative as it collapses.
     */
    private var appBarOffset: Int = 0

    private var headerExpandedCallback: ((headerExpended: Boolean) -> Unit)? = null

    /**
     * Registered during construction, as the Activity Result API requires before the activity
     * starts.
     */
    private val navigationLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { activityResult: ActivityResult ->
        showGuestInterstitialResult(activityResult)
    }

    @Inject
    lateinit var navigatorDependencies: NavigatorDependencies

    @Inject
    lateinit var badgeUseCase: BadgeUseCase

    @Inject
    lateinit var pincodeLifeCycle: PinCodeLifecycleListener

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var userStatusDataController: UserStatusDataController

    @Inject
    lateinit var leanplumManager: LeanplumManager

    /**
     * One flag per tab position, true meaning the header was left expanded; built in
     * setupVerticals before anything indexes it.
     */
    private lateinit var tabHeaderExpanded: BooleanArray

    @State
    var selectedTabId: Int = R.id.tab_bar_portfolio

    private lateinit var viewBinder: Deeplink

    private lateinit var viewBinding: ActivityTabBarBinding

    private fun checkForRenravo() {
        lifecycleScope.launch {
            // Only HttpError is swallowed, and it counts as "no renravo"; any other exception
            // still propagates.
            val annualRenravo = try {
                userSession.checkAnnualRenravo()
            } catch (e: HttpError) {
                logger.error("Failed to fetch renravo")
                null
            }

            // A null result from the HttpError path and a false flag both skip the confirmation
            // screen.
            if (annualRenravo?.requiresUserAction == true) {
                startActivity(ConfirmAccountInfoActivity.newIntent(this@TabBarActivity, annualRenravo))
            }
        }
    }

    private fun checkForUrlToNavigate() {
        urlToNavigate?.let {
            Navigator.navigate(it, appNavigator, userSession)
        }
    }

    /**
     * Waits until the activity is started before dismissing a loading dialog left under that tag;
     * if none is found, nothing happens.
     */
    private fun dismissLoadingFragmentWhenStarted() {
        manageCoroutine {
            whenStarted {
                (supportFragmentManager.findFragmentByTag("TransparentLoadingFragment") as? DialogFragment)
                    ?.dismiss()
            }
        }
    }

    /**
     * Example: with totalScrollRange 300 and the card enabled, the threshold is 300 / 1.5 = 200,
     * so offsets from -100 to -300 (totalOffset 200 to 0) count as collapsed; without the card it
     * is 300 / 4 = 75, so only offsets of -225 or lower do.
     */
    private fun handleTitle(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val totalOffset = appBarLayout.totalScrollRange + verticalOffset
        if (totalOffset.toFloat() <= appBarLayout.totalScrollRange / toolbarTitleAnimationThreshold()) {
            // collapsed
            viewBinding.collapsedTitle.animation?.cancel()
            viewBinding.collapsedTitle.animate()
                    .alpha(1f)
                    .setDuration(if (animateTitle) 300L else 0L)
                    .start()

            viewBinding.collapsedActions.animation?.cancel()
            viewBinding.collapsedActions.animate()
                    .alpha(1f)
                    .setDuration(if (animateTitle) 300L else 0L)
                    .start()
        } else {
            // expanded
            viewBinding.collapsedActions.animation?.cancel()
            viewBinding.collapsedActions.animate()
                    .alpha(0f)
                    .setDuration(if (animateTitle) 300L else 0L)
                    .start()
            viewBinding.collapsingToolbar.title = " "

            viewBinding.collapsedTitle.animation?.cancel()
            viewBinding.collapsedTitle.animate()
                    .alpha(0f)
                    .setDuration(if (animateTitle) 300L else 0L)
                    .start()
        }

        // animate again after a tab switch turned the animation off
        animateTitle = true
        // Any offset short of full collapse (totalOffset not 0) is reported as expanded and stored
        // for the current tab.
        headerExpandedCallback?.invoke(totalOffset != 0)
    }

    private fun isCreateAccountCardEnabled(): Boolean {
        return leanplumManager.valueOrDefault(app_Onboarding_ShowCreateAccountCard)
    }

    fun onMgmClick() {
        userSessionStorage.set(StorageKey.REFERRAL_CHALLENGE_CLOSED, false)
        startActivity(InviteFriendsActivity.newIntent(this, InviteFriendsSource.PORTFOLIO))
    }

    /**
     * selectedTabId is updated before setExpanded so that the offset changes it triggers are
     * recorded by headerExpandedCallback against the new tab. Re-tapping the current tab scrolls
     * its fragment to top and expands the header; a new tab gets its own remembered expansion
     * back.
     */
    fun onTabSelected(tabId: Int, portfolioTab: PortfolioTab? = null) {
        sendTabTapEvent(tabId)
        val tabPosition = viewBinding.tabBar.getTabPosition(tabId)
        // Turned off so the title jump caused by the following setExpanded calls is applied
        // instantly.
        animateTitle = false
        viewBinding.tabBar.selectTab(tabId)
        if (selectedTabId == tabId) {
            // currently selected tab click, scroll to top
            tabAdapter.currentFragment?.scrollToTop(appBarOffset == 0)
            viewBinding.appBar.setExpanded(true, false)
        } else {
            selectedTabId = tabId
            viewBinding.appBar.setExpanded(tabHeaderExpanded[tabPosition], false)
        }
        // Posted to run after the current work on the main thread, and the sub-tab is only
        // forwarded to fragments that implement TabSelectable.
        viewBinding.viewPager.post {
            viewBinding.viewPager.setCurrentItem(tabPosition, false)

            tabAdapter
                .currentFragment
                ?.let { (it as? TabSelectable) }
                ?.selectTab(portfolioTab)
        }
    }

    /**
     * Only guest and onboarding users send an analytics event; every state still goes on to
     * onboarding.
     */
    fun sendEventsAndAccountClick() {
        when (userSession.userState) {
            UserState.GUEST -> analyticsManager.sendEvent(AnalyticsEvents.GuestCreateAccountClicked())
            UserState.ONBOARDING -> analyticsManager.sendEvent(AnalyticsEvents.OnboardingContinueClicked())
            else -> {
                // Empty
            }
        }
        onCreateAccountClick()
    }

    override fun onCreateAccountClick() {
        appNavigator.showOnboarding()
    }

    override fun onLoginClick() {
        startActivity(LoginActivity.newIntent(this))
    }

    private fun sendTabTapEvent(tabId: Int) {
        // Ids outside these four tabs send no event.
        val analyticsEvent = when (tabId) {
            R.id.tab_bar_discover -> AnalyticsEvents.DiscoverTabTapped()
            R.id.tab_bar_news -> AnalyticsEvents.NewsTabTapped()
            R.id.tab_bar_portfolio -> AnalyticsEvents.PortfolioTabTapped()
            R.id.tab_bar_watchlist -> AnalyticsEvents.WatchlistTabTapped()
            else -> null
        }
        analyticsEvent?.let {
            analyticsManager.sendEvent(it)
        }
    }

    private fun setupCollapsibleToolbar() {
        viewBinding.appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout: AppBarLayout, verticalOffset: Int ->
            appBarOffset = verticalOffset
            handleTitle(appBarLayout, verticalOffset)
        })

        viewBinding.collapsingToolbar.setCollapsedTitleTypeface(
                ResourcesCompat.getFont(this, R.font.maisonneue_book))
    }

    private fun setupCreateAccountCard() {
        viewBinding.createAccountCard.apply {
            // Disposes the composition only when the view tree's lifecycle is destroyed, not when
            // the view detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                TabBarCardInfo(userSession, this@TabBarActivity::sendEventsAndAccountClick)
            }
        }
    }

    private fun setupInitialState() {
        // getInt falls back to -1 when the extra is absent and takeIf turns that into null, so an
        // explicit tab wins over the guest default.
        val openTabId = intent?.extras?.getInt(EXTRA_OPEN_TAB, -1)?.takeIf { it != -1 }
        if (openTabId != null) {
            selectedTabId = openTabId
        } else if (userSession.isGuestMode) {
            // Guests start on the watchlist
            selectedTabId = R.id.tab_bar_watchlist
        }

        // Runs again after setupVerticals already selected a tab, this time with the intent's
        // portfolio sub-tab and any tab chosen just above.
        onTabSelected(selectedTabId, intent.extras?.getParcelable(EXTRA_PORTFOLIO_TAB))

        checkForRenravo()

        // Guests and onboarding users without a deeplink see the interstitial first; its result
        // later decides between navigating and the welcome card.
        if (urlToNavigate == null && (userSession.userState == UserState.GUEST || userSession.userState == UserState.ONBOARDING)) {
            navigationLauncher.launch(GuestInterstitialActivity.newIntent(this))
        } else {
            showWelcomeCardIfNeeded()
            showTrackingPermissionDialogIfNeeded()
        }

        showDelayedTinDialogFragmentIfNeeded()

        // Runs in both branches, so a deeplink from the intent is followed even after the welcome
        // and consent checks.
        checkForUrlToNavigate()
    }

    private fun setupInitialUserState() {
        // Collection pauses whenever the activity leaves the resumed state; each emitted state
        // refreshes the create-account and MGM buttons first.
        lifecycleScope.launchWhenResumed {
            userSession.userStateFlow.collect { userState ->
                updateOnCreateAccount()
                updateMgmButton()
                when (userState) {
                    UserState.DELETED -> {
                        val action = AlertDialogs.showAlertAsync(this@TabBarActivity,
                            message = getString(R.string.account_closed_dialog_message),
                            alertStyle = AlertStyle.Simple(R.string.account_closed_dialog_got_it))
                        // Only a CANCEL result from the account-closed dialog clears the user
                        // data; any other result leaves it in place.
                        if (action.await() == AlertAction.CANCEL) {
                            userSession.clearAllUserData()
                        }
                    }
                    UserState.BLOCKED -> {
                        showDelayedTinDialogFragmentIfNeeded()
                    }
                    else -> {
                        //do nothing
                    }
                }
            }
        }
    }

    private fun setupStatusBar() {
        setSystemBarsStyle(viewBinding.root)
        window.statusBarColor = theme.getColor(R.attr.colorBackground)
    }

    @SuppressLint("DefaultLocale")
    private fun setupVerticals(savedInstanceState: Bundle?) {
        viewBinding.viewPager.let { viewPager ->
            viewPager.adapter = tabAdapter
            // With count - 1 offscreen pages every tab stays alive, so switching never recreates a
            // fragment.
            viewPager.offscreenPageLimit = tabAdapter.count - 1
        }

        // The restored array is used as is; a fresh start marks every tab as expanded.
        tabHeaderExpanded = savedInstanceState?.getBooleanArray("HEADER_EXPANDED")
                ?: BooleanArray(tabAdapter.count) { true }

        for (i in 0 until tabAdapter.count) {
            val tabEntry = tabAdapter.getTab(i)
            viewBinding.tabBar.addTab(tabEntry.tabIcon, tabEntry.tabId)
        }
        viewBinding.tabBar.setOnTabSelectedCallback {
            onTabSelected(it)
        }

        // Runs on each current-fragment change: copies its title and recomputes buttons; the card
        // and the create-account button are never both shown, since one needs
        // isCreateAccountCardEnabled true and the other false.
        tabAdapter.setCurrentFragmentChangedCallback { fragment ->
            viewBinder.title = fragment.title
            viewBinder.collapsedTitle = fragment.title
            updateMgmButton()
            updateCreateAccountButtonVisibility()
            viewBinder.showCreateAccountCard = userSession.userState.showVerticalActionButton && isCreateAccountCardEnabled()
        }

        headerExpandedCallback = {
            val tabPosition = viewBinding.tabBar.getTabPosition(selectedTabId)
            tabHeaderExpanded[tabPosition] = it
        }

        // Called here so the button state is set before the first tab selection below.
        updateOnCreateAccount()

        onTabSelected(selectedTabId, intent.extras?.getParcelable(EXTRA_PORTFOLIO_TAB))
    }

    /**
     * viewBinder must exist before the layout is inflated, because the binding's init block hands
     * it to setViewBinder.
     */
    private fun setupViewBinding() {
        viewBinder = Deeplink(
            ::startSettingsActivity,
            ::sendEventsAndAccountClick,
            ::onMgmClick
        )

        viewBinding = setDataBindingContentView<ActivityTabBarBinding>(R.layout.activity_tab_bar) {
            setViewBinder(this@TabBarActivity.viewBinder)
        }
    }

    private fun showAppReview() {
        // Requests review info from Google Play and then launches the in-app review flow within
        // this activity's coroutine scope.
        lifecycleScope.launch {
            val reviewManager = ReviewManagerFactory.create(this@TabBarActivity)
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(this@TabBarActivity, reviewInfo)
        }
    }

    fun showDelayedTinDialogFragmentIfNeeded() {
        // Returns early when there is no user, no delayed TIN info, or the TIN is not required.
        val delayedTinInfo = userSession.user?.delayedTinInfo ?: return

        val accountStatus = userSession.user?.account?.status
        if (!delayedTinInfo.required) return

        when {
            // A TIN-blocked account always gets the blocked dialog; every other status falls to
            // the suspension check.
            accountStatus is Blocked && accountStatus.statusReason == StatusReason.TIN -> {
                (fragmentFactory.instantiate(
                    classLoader, TinAccountBlockedDialogFragment::class.java.name) as BaseDialogFragment)
                    .show(supportFragmentManager, "TinAccountBlockedDialogFragment")
            }

            else -> {
                val today = DateTime()
                // A missing cut-off counts as today, so daysBetween gives 0 and the suspended
                // dialog shows.
                val cutOffDate = delayedTinInfo.accountSuspendedCutOff ?: today
                val days = daysBetween(today, cutOffDate)
                // Example: a cut-off 10 days away gives 10 and shows the dialog; 40 days away
                // shows nothing.
                if (days <= 28) {
                    (fragmentFactory.instantiate(
                        classLoader, TinAccountSuspendedDialogFragment::class.java.name) as BaseDialogFragment)
                        .show(supportFragmentManager, "TinAccountSuspendedDialogFragment")
                }
            }
        }
    }

    private fun showGuestInterstitialResult(result: ActivityResult) {
        // An OK result with a destination navigates there, an OK result without one does nothing,
        // and any other result shows the welcome card.
        if (result.resultCode == Activity.RESULT_OK) {
            (result.data?.getSerializableExtra(EXTRA_URL_TO_NAVIGATE) as? DeeplinkDestination)
                ?.let {
                    Navigator.navigate(it, appNavigator, userSession)
                }
        } else {
            showWelcomeCardIfNeeded()
        }
    }

    private fun showTrackingPermissionDialogIfNeeded() {
        val shouldAskForConsent = userSession.storage[StorageKey.CONSENT_PENDING]
        val notGuest = userSession.userState != UserState.GUEST
        // Consent is asked only when storage marks it pending and the user is not a guest.
        if (shouldAskForConsent && notGuest) {
            (fragmentFactory.instantiate(
                classLoader, TrackingPermissionDialogFragment::class.java.name) as BaseDialogFragment)
                .show(supportFragmentManager, "TrackingPermissionDialogFragment")
        }
    }

    private fun showWelcomeCardIfNeeded() {
        if (userSession.isGuestMode) {
            // Only guests get the card, after a 400 ms delay once started; a pending deeplink or
            // an existing card under the same tag cancels it, which avoids duplicates after
            // recreation.
            lifecycleScope.launchWhenStarted {
                delay(400L)
                if (urlToNavigate != null) return@launchWhenStarted
                if (supportFragmentManager.findFragmentByTag("WELCOME_CARD_TAG") != null) return@launchWhenStarted

                fragmentFactory.instantiate(
                    classLoader,
                    WelcomeCardDialogFragment::class.java.name
                ).also { dialogFragment ->
                    (dialogFragment as DialogFragment).show(supportFragmentManager, "WELCOME_CARD_TAG")
                }
            }.also {
                // The launched job is handed to jobIdlingResource.track.
                jobIdlingResource.track(it)
            }
        }
    }

    fun startSettingsActivity() {
        analyticsManager.sendEvent(AnalyticsEvents.SettingsTapped())
        startActivity(SettingsActivity.newIntent(this))
    }

    /**
     * Divisor for the collapse threshold in handleTitle: a larger value leaves a narrower
     * collapsed band.
     */
    private fun toolbarTitleAnimationThreshold(): Float {
        return if (isCreateAccountCardEnabled()) {
            1.5f
        } else {
            4f
        }
    }

    override fun onBackPressed() {
        // Resets the PIN-code listener, then finishes this activity and all activities below it in
        // the task instead of going back.
        pincodeLifeCycle.reset()
        finishAffinity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run first, because every later setup step uses viewBinding or viewBinder.
        setupViewBinding()
        setupStatusBar()
        setupVerticals(savedInstanceState)
        setupCreateAccountCard()
        setupCollapsibleToolbar()

        // Registered in onCreate so the navigator's launchers exist before the activity starts.
        appNavigator.registerActivityResults()
        lifecycle.addObserver(userStatusDataController)

        // Only on a fresh start; after recreation the restored selectedTabId and fragments are
        // used and no dialogs or deeplinks are replayed.
        if (savedInstanceState == null) {
            setupInitialState()
        }

        dismissLoadingFragmentWhenStarted()

        if (showAppReview) {
            showAppReview()
        }

        setupInitialUserState()
        viewBinding.tabBarAvatar.setContent {
            BuxTheme {
                // The badge count starts at 0 until the use case's flow emits.
                AccountActionItemState(badgeUseCase.totalCount.collectAsState(initial = 0)) {
                    viewBinder.onAvatarClick()
                }
            }
        }
        // Observed against this activity's lifecycle, so updates stop when it is destroyed.
        appNavigator.isLoading().observe(this) {
            viewBinder.isLoading = it
        }

        // One-time highlight: the flag is cleared even when the tooltip was not shown, so guests
        // never see it later.
        if (userSessionStorage[StorageKey.INBOX_NEW_BADGE_HIGHLIGHT]) {
            if (userSession.userState != UserState.GUEST) {
                viewBinding.tabBarAvatar.showAlignLeft(
                        inboxTooltip,
                        25.toPxInt,
                        30.toPxInt)
            }
            userSessionStorage[StorageKey.INBOX_NEW_BADGE_HIGHLIGHT] = false
        }

        lifecycleScope.launch {
            // subscribe runs only while resumed; it is cancelled on pause and started again on
            // each resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                badgeUseCase.subscribe()
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Keeps each tab's header expansion for setupVerticals to restore.
        outState.putBooleanArray("HEADER_EXPANDED", tabHeaderExpanded)
        super.onSaveInstanceState(outState)
    }

    override fun openDeeplink(link: String) {
        // Links that DeeplinkParser cannot match are ignored.
        DeeplinkParser.findDeeplink(link)?.let {
            Navigator.navigate(it, appNavigator, userSession)
        }
    }

    override fun openProductProfile(security: Security) {
        ProductProfileActivity.startProductProfile(this@TabBarActivity, supportFragmentManager, security,
            userSession.isOnboarded, userSession.userCanViewUsStockPrices)
    }

    override fun showSearchVertical() {
        onTabSelected(R.id.tab_bar_discover)
    }

    override fun showUpdateDialog() {
        appNavigator.showUpdateDialog()
    }

    fun updateMgmButton() {
        // The MGM button shows only on the portfolio tab and only for onboarded users.
        viewBinder.showMgmButton = selectedTabId == R.id.tab_bar_portfolio && userSession.isOnboarded
        viewBinder.onMgmClick = ::onMgmClick
    }

    fun updateOnCreateAccount() {
        updateCreateAccountButtonVisibility()
        // Both the button title and its visibility come from the current user state.
        viewBinder.titleCreateAccountButton = getString(userSession.userState.verticalActionButtonTitle)
        viewBinder.onCreateAccountButtonClick = ::sendEventsAndAccountClick
    }

    private fun updateCreateAccountButtonVisibility() {
        viewBinder.showCreateAccountButton = userSession.userState.showVerticalActionButton && !isCreateAccountCardEnabled()
    }

}
