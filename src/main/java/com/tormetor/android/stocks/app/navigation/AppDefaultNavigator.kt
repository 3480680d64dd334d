/*
 * Turns app-level navigation requests into screen launches from one host activity, mostly by
 * building an Intent with the target screen's factory or extras and starting it. Onboarding
 * members that are not overridden here go to the injected delegate. Flows such as product
 * profiles, deposits, PIN reset and curated lists are handed to coordinators and navigators from
 * the dependencies bundle inside coroutines. Several entry points first read the user's state from
 * the session and open nothing when that state does not fit. The payment status launcher must be
 * registered through registerActivityResultLaunchers before showPaymentStatus can launch it.
 */
package com.tormetor.android.stocks.app.navigation

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.StocksBaseActivity
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.common.domain.model.contentful.ContentCarouselType
import com.tormetor.android.stocks.common.domain.model.contentful.ContentScreen
import com.tormetor.android.stocks.common.domain.model.raltatec.DraftPlan
import com.tormetor.android.stocks.common.domain.model.raltatec.create.CreatePlanConfiguration
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.contentful.ContentfulFetcher
import com.tormetor.android.stocks.features.all.assetlist.AssetListActivity
import com.tormetor.android.stocks.features.all.assetlist.AssetListSource
import com.tormetor.android.stocks.features.all.calendar.SelraLixActivity
import com.tormetor.android.stocks.features.all.alert.list.AlertsListActivity
import com.tormetor.android.stocks.features.all.delayedtin.input.DelayedTinInputActivity
import com.tormetor.android.stocks.features.all.etf.about.AboutEtpsActivity
import com.tormetor.android.stocks.features.all.etf.risktest.EtfRiskTestFragment
import com.tormetor.android.stocks.features.all.glossary.incontext.GlossaryBottomSheetFragment
import com.tormetor.android.stocks.features.all.guide.GettingStartedActivity
import com.tormetor.android.stocks.features.all.inbox.InboxActivity
import com.tormetor.android.stocks.features.all.login.LoginActivity
import com.tormetor.android.stocks.features.all.news.editorials.EditorialsActivity
import com.tormetor.android.stocks.features.all.pdf.PdfViewActivity
import com.tormetor.android.stocks.features.all.portfolio.overview.AccountDetailsActivity
import com.tormetor.android.stocks.features.all.promo.freeshare.mgm.InviteFriendsActivity
import com.tormetor.android.stocks.features.all.search.contentcarousel.ContentCarouselActivity
import com.tormetor.android.stocks.features.all.search.results.SearchResultsActivity
import com.tormetor.android.stocks.features.all.search.stocks.StocksBrowserActivity
import com.tormetor.android.stocks.features.all.settings.closure.AccountClosureActivity
import com.tormetor.android.stocks.features.all.tabbar.TabBarActivity
import com.tormetor.android.stocks.features.all.tabbar.widget.DiscoverTab
import com.tormetor.android.stocks.features.all.tabbar.widget.NewsroomTab
import com.tormetor.android.stocks.features.all.tabbar.widget.PlansTab
import com.tormetor.android.stocks.features.all.tabbar.widget.PortfolioTab
import com.tormetor.android.stocks.features.all.tabbar.widget.WatchlistTab
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.recurring.RecurringDepositActivity
import com.tormetor.android.stocks.features.all.transfer.deposit.reminder.setup.ReminderSetupActivity
import com.tormetor.android.stocks.features.all.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.features.all.webview.WebViewActivity
import com.tormetor.android.stocks.features.all.whatsnew.WhatsNewDetailActivity
import com.tormetor.android.stocks.features.raltatec.setup.SavingsPlanMainActivity
import com.tormetor.android.stocks.features.raltatec.start.SavingsPlanStartActivity
import com.tormetor.android.stocks.navigation.deeplinks.DeeplinkController
import com.tormetor.android.stocks.navigation.navigator.AppNavigator
import com.tormetor.android.stocks.onboarding.OnboardingNavigator
import com.tormetor.android.stocks.onboarding.DefaultOnboardingNavigator
import com.tormetor.android.stocks.onboarding.deposit.PaymentStatusActivity
import com.tormetor.android.stocks.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.onboarding.pincode.PinCodeInformationActivity
import com.tormetor.android.stocks.onboarding.ui.welcome.WelcomeStoryActivity
import com.tormetor.android.stocks.ui.loader.TransparentLoadingDialog
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.user.core.UserSessionStorage
import app.analytics.events.ReferralMgmDeeplink
import kotlinx.coroutines.launch
import prefs.UserFlag
import com.tormetor.android.stocks.features.all.transfer.connect.ConnectBankAccountActivity
import com.tormetor.android.stocks.common.domain.model.account.renravo.RenravoStatus
import com.tormetor.android.stocks.features.all.renravo.ConfirmAccountInfoActivity
import com.tormetor.android.stocks.features.all.renravo.KycConfirmationActivity
import android.widget.Toast
import com.tormetor.android.stocks.common.app.showRetryableError

/**
 * Keeps one activity for its whole life, and every Intent and fragment transaction goes through
 * it, so an instance belongs to that activity and its lifecycle.
 */
class AppDefaultNavigator(
    activity: Activity,
    private val dependencies: AppDefaultNavigatorDependencies,
    private val delegate: DefaultOnboardingNavigator
) : AppNavigator, OnboardingNavigator by delegate {

    /**
     * The cast throws ClassCastException at construction when the activity is not a
     * StocksBaseActivity; the subclass supplies supportFragmentManager, launch and the alert
     * helpers used below.
     */
    private val activity = activity as StocksBaseActivity
    /**
     * Only the read-only events view leaves the class, through observeResult, so observers can
     * read values but cannot post them.
     */
    private val mutableEvents = MutableLiveData<Any>()
    private val events: LiveData<Any> = mutableEvents
    /**
     * Both launchers are lateinit and are assigned only in registerActivityResultLaunchers; using
     * one before that call throws UninitializedPropertyAccessException.
     */
    private lateinit var actionLauncher: ActivityResultLauncher<Intent>
    private lateinit var paymentStatusLauncher: ActivityResultLauncher<Intent>

    /**
     * The custom getter reads the session from dependencies on each access instead of caching it
     * at construction.
     */
    val userSession get() = dependencies.userSession

    override fun observeResult() = events

    override fun openPortfolioTab() {
        activity.startActivity(TabBarActivity.createTabIntent(activity, PortfolioTab()))
    }

    override fun openRiskTest(manager: FragmentManager) {
        EtfRiskTestFragment.show(activity, manager)
    }

    /**
     * With appReview the intent comes from getTargetIntent, with the tab and a review flag added
     * by hand. Without it the plain tab intent is used, so the flag is left absent rather than set
     * to false.
     */
    override fun openPlansTab(appReview: Boolean) {
        if (appReview) {
            activity.startActivity(TabBarActivity.getTargetIntent(activity).apply {
                putExtra("EXTRA_APP_REVIEW", true)
                putExtra("EXTRA_OPEN_TAB", PlansTab())
            })
        } else {
            activity.startActivity(
                TabBarActivity.createTabIntent(activity, PlansTab())
            )
        }
    }

    override fun openNewsroomTab() {
        activity.startActivity(TabBarActivity.createTabIntent(activity, NewsroomTab()))
    }

    override fun closeCurrentScreen() {
        // Result code 1 is not RESULT_OK (-1). A caller registered like actionLauncher, which
        // checks only for RESULT_OK, therefore treats this close as not OK and opens the portfolio
        // tab.
        activity.setResult(1)
        activity.finish()
    }

    override fun openDiscoverTab() {
        activity.startActivity(
            TabBarActivity.createTabIntent(activity, DiscoverTab())
        )
    }

    override fun openWatchlist() {
        activity.startActivity(
            TabBarActivity.createTabIntent(activity, WatchlistTab())
        )
    }

    /**
     * The topic is passed as a query name, while openSearchResultsByTag passes the same kind of
     * string as a search tag; a null topic is forwarded unchanged.
     */
    override fun openSearchResults(topic: String?) {
        activity.startActivity(
            SearchResultsActivity.getIntent(
                activity = activity,
                queryName = topic
            )
        )
    }

    override fun openSearchResultsByTag(topic: String?) {
        activity.startActivity(
            SearchResultsActivity.getIntent(
                activity = activity,
                searchTag = topic
            )
        )
    }

    override fun openStocksBrowser() {
        activity.startActivity(
            StocksBrowserActivity.getIntent(activity)
        )
    }

    override fun openNewlyAddedAssetList() {
        // The asset list picks its data source from the "DataSource" extra. The crypto and ETC
        // variants use the same key with other AssetListSource values, while openEtfOrAssetList
        // uses the activity's own factory with no source extra.
        val intent = Intent(activity, AssetListActivity::class.java)
        intent.putExtra("DataSource", AssetListSource.NEWLY_ADDED)
        activity.startActivity(intent)
    }

    override fun openCryptoAssetList() {
        val intent = Intent(activity, AssetListActivity::class.java)
        intent.putExtra("DataSource", AssetListSource.CRYPTO)
        activity.startActivity(intent)
    }

    override fun openEtfOrAssetList() {
        val sharedPreferences = (dependencies.userSessionStorage as UserSessionStorage).sharedPreferences
        // The flag defaults to true when it has never been stored, so a user with no saved value
        // sees the ETF introduction first; once the stored value is false, the list opens
        // directly.
        val shouldShowAboutEtf = sharedPreferences.getBoolean("buy_etfs_first_time", true)

        if(shouldShowAboutEtf){
            activity.startActivity(AboutEtpsActivity.createIntent(activity, SecurityType.ETF))
        }else{
            activity.startActivity(AssetListActivity.getIntent(activity))
        }
    }

    override fun openEtcOrAssetList() {
        val sharedPreferences = (dependencies.userSessionStorage as UserSessionStorage).sharedPreferences
        // Reads the same "buy_etfs_first_time" key as the ETF variant, so one stored value decides
        // both introductions; only the SecurityType and the list's data source differ.
        val shouldShowAboutEtf = sharedPreferences.getBoolean("buy_etfs_first_time", true)

        if(shouldShowAboutEtf){
            activity.startActivity(AboutEtpsActivity.createIntent(activity, SecurityType.ETC))
        }else{
            val intent = Intent(activity, AssetListActivity::class.java)
            intent.putExtra("DataSource", AssetListSource.ETC)
            activity.startActivity(intent)
        }
    }

    override fun showProductProfile(productId: String) {
        // The profile navigator is called inside a coroutine started through the activity's launch
        // helper, so this method returns before the profile opens.
        activity.launch {
            dependencies.productNavigator.showProductProfile(activity, productId)
        }
    }

    override fun openFreshchat() {
        dependencies.freshchatHelper.showConversations(activity)
    }

    /**
     * Non-suspending wrapper for callers that are not in a coroutine, such as the payment status
     * result callback.
     */
    override fun showOnboardingAsync() {
        activity.launch {
            showOnboarding()
        }
    }

    override suspend fun showOnboarding() {
        // WAITING and DEPOSIT go straight to their screens. Every other state asks the onboarding
        // coordinator for the next step while a transparent loading dialog covers the screen.
        when (userSession.computeUserState()) {
            UserState.WAITING -> activity.startActivity(ApplicationPendingActivity.createIntent(activity))
            UserState.DEPOSIT -> activity.startActivity(DepositLandingActivity.createIntent(activity, false))
            else -> {
                val loadingDialog = TransparentLoadingDialog()
                loadingDialog.show(activity.supportFragmentManager, "TransparentLoadingFragment")
                try {
                    dependencies.onboardingCoordinator.navigateNextStep(activity)
                } catch (e: HttpError) {
                    // The error alert offers a retry. Choosing its action calls showOnboarding
                    // again, which recomputes the user state and shows a fresh loading dialog
                    // before this one is dismissed in finally. Any other answer ends the flow, and
                    // exceptions other than HttpError still pass through finally and propagate.
                    val result = activity.showRetryableError(e, AlertStyle.Retry)
                    if (result == AlertResult.ACTION) {
                        showOnboarding()
                    }
                } finally {
                    // DialogFragment.dismiss commits a fragment transaction, which throws
                    // IllegalStateException once the state has been saved. So below STARTED the
                    // dialog is dismissed with a commit that allows state loss; a destroyed
                    // activity took the dialog with it.
                    if (activity.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        loadingDialog.dismiss()
                    } else if (!activity.isDestroyed) {
                        loadingDialog.dismissAllowingStateLoss()
                    }
                }
            }
        }
    }

    /**
     * ACCEPT continues onboarding directly. DECLINE and CANCEL/EXCEPTION open the status screen
     * with DECLINED or CANCELLED, and its result is handled in paymentStatusLauncher. Any other
     * path does nothing.
     */
    override fun showPaymentStatus(paymentPath: DeeplinkController.PaymentPath) {
        when (paymentPath) {
            DeeplinkController.PaymentPath.ACCEPT -> {
                // ACCEPT resumes onboarding inside a coroutine because showOnboarding suspends.
                activity.launch { showOnboarding() }
            }

            DeeplinkController.PaymentPath.DECLINE -> {
                val status = PaymentStatusActivity.Status.DECLINED
                val intent = Intent(activity, PaymentStatusActivity::class.java)
                intent.putExtra("STATUS", status)
                // paymentStatusLauncher must already be registered; the status screen's result
                // then decides between resuming onboarding and opening the deposit landing.
                paymentStatusLauncher.launch(intent)
            }

            DeeplinkController.PaymentPath.CANCEL,
            DeeplinkController.PaymentPath.EXCEPTION -> {
                val status = PaymentStatusActivity.Status.CANCELLED
                val intent = Intent(activity, PaymentStatusActivity::class.java)
                intent.putExtra("STATUS", status)
                paymentStatusLauncher.launch(intent)
            }

            else -> {
            }
        }
    }

    override fun showLatestSavingsPlanDraft() {
        activity.launch {
            // A null latest draft opens nothing; otherwise the draft goes to openSavingsPlanDraft.
            dependencies.savingsPlanRepository.getLatestDraft()?.let { openSavingsPlanDraft(it) }
        }
    }

    override fun openSavingsPlanMain(createConfig: CreatePlanConfiguration?) {
        // A configuration travels under "CREATE_PLAN_CONFIGURATION". Without one, the activity's
        // factory is called with a null plan id, the same as openSavingsPlanMainWithId(null).
        if (createConfig != null) {
            val intent = Intent(activity, SavingsPlanMainActivity::class.java)
            intent.putExtra("CREATE_PLAN_CONFIGURATION", createConfig)

            activity.startActivity(intent)
        } else {
            activity.startActivity(SavingsPlanMainActivity.getIntent(activity, null))
        }
    }

    override fun openSavingsPlanMainWithId(savingsPlanId: String?) {
        activity.startActivity(SavingsPlanMainActivity.getIntent(activity, savingsPlanId))
    }

    override fun openSavingsPlanStartWithCategory(categoryId: String?) {
        val intent = Intent(activity, SavingsPlanStartActivity::class.java)
        // Sends show_categories true together with a category id. openSavingsPlanStartCategories
        // sends the same flag with no id, and openSavingsPlanStartUncategorized sends false with
        // no id.
        intent.putExtra("show_categories", true)
        intent.putExtra("category_id", categoryId)
        activity.startActivity(intent)
    }

    override fun openSavingsPlanStartCategories() {
        val intent = Intent(activity, SavingsPlanStartActivity::class.java)
        intent.putExtra("show_categories", true)
        // The cast selects the putExtra(String, String) overload, which a bare null could not
        // resolve, so the key is present with a null string value.
        intent.putExtra("category_id", null as String?)
        activity.startActivity(intent)
    }

    override fun openSavingsPlanStartUncategorized() {
        val intent = Intent(activity, SavingsPlanStartActivity::class.java)
        intent.putExtra("show_categories", false)
        intent.putExtra("category_id", null as String?)
        activity.startActivity(intent)
    }

    override fun openSavingsPlanDraft(draftPlan: DraftPlan) {
        val intent = Intent(activity, SavingsPlanMainActivity::class.java)
        intent.putExtra("draft_plan", draftPlan)
        activity.startActivity(intent)
    }

    override fun navigateAfterSavingsPlanConfirmation(isNewPlan: Boolean) {
        // Only a new plan leads to the plans tab with the review flag; confirming an existing plan
        // leaves the current screen in place.
        if (isNewPlan) {
            openPlansTab(appReview = true)
        }
    }

    override fun openLoginScreen() {
        activity.startActivity(LoginActivity.getIntent(activity))
    }

    /**
     * Both entry intents point to the same PIN code information screen; the deep link and
     * reset-PIN paths differ only in which method the caller uses.
     */
    override fun getDeepLinkEntryIntent(): Intent = PinCodeInformationActivity.createIntent(activity)

    override fun getResetPinEntryInitIntent(): Intent = PinCodeInformationActivity.createIntent(activity)

    override fun showYapilyToast() {
        showToast(
            title = activity.getString(R.string.deposit_landing_yapily_toast_title),
            message = activity.getString(R.string.deposit_landing_yapily_toast_message)
        )
    }

    override fun showYapilyErrorToast() {
        showToast(
            title = activity.getString(R.string.deposit_landing_yapily_toast_title_error),
            message = activity.getString(R.string.deposit_landing_yapily_toast_message_error)
        )
    }

    override fun openWelcomeOrInvite() {
        // GUEST, ONBOARDING and WAITING count as not logged in and get the welcome story. Every
        // other state, DELETED included, goes to the invite screen.
        val userSessionState = userSession.computeUserState()
        val notLoggedIn = userSessionState == UserState.GUEST || userSessionState == UserState.ONBOARDING || userSessionState == UserState.WAITING
        if (notLoggedIn) {
            activity.startActivity(WelcomeStoryActivity.getIntent(activity))
        } else {
            // The analytics screen listener is set to the referral deeplink event before the
            // invite screen is started.
            dependencies.analyticsManager.setScreenListener(ReferralMgmDeeplink())
            activity.startActivity(InviteFriendsActivity.getIntent(activity))
        }
    }

    override fun openGetInspiredCarousel() {
        val intent = Intent(activity, ContentCarouselActivity::class.java)
        intent.putExtra("CONTENT_CAROUSEL_TYPE", ContentCarouselType.GetInspired)
        activity.startActivity(intent)
    }

    override fun showTikkieProcessingToast() {
        showToast(
            title = activity.getString(R.string.tikkie_toast_processing_title),
            message = activity.getString(R.string.tikkie_toast_processing_message)
        )
    }

    /**
     * Flips usePreview on the content fetcher and then opens the Discover tab. The fetcher is cast
     * to ContentfulFetcher twice, so any other fetcher implementation throws ClassCastException.
     */
    override fun toggleDiscoverEnabled() {
        (dependencies.contentfulService.contentfulFetcher as ContentfulFetcher).usePreview = (dependencies.contentfulService.contentfulFetcher as ContentfulFetcher).usePreview.not()
        openDiscoverTab()
    }

    override fun openAccountClosure() {
        val userState = userSession.computeUserState()
        val isVerificationInfoEmpty = userSession.storage.getFlag(
            UserFlag.VerificationInfoEmpty
        )
        // Closure needs a user that is neither GUEST nor DELETED and whose verification info is
        // not flagged empty. For example, a READY user with VerificationInfoEmpty set gets no
        // screen and no message.
        val isEligibleForClosure = userState != UserState.GUEST && userState != UserState.DELETED && !isVerificationInfoEmpty
        if (isEligibleForClosure) {
            activity.startActivity(AccountClosureActivity.getIntent(activity))
        }
    }

    override fun registerActivityResultLaunchers() {
        // registerForActivityResult must run before the activity reaches STARTED, so this has to
        // be called while the activity is being created; calling it later throws
        // IllegalStateException.
        actionLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != Activity.RESULT_OK) openPortfolioTab()
        }

        // On RESULT_OK the payment status screen resumes onboarding. On any other code, including
        // RESULT_CANCELED from back navigation, the deposit landing opens, and that screen itself
        // does nothing unless the user is DEPOSIT or READY.
        paymentStatusLauncher = activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                showOnboardingAsync()
            } else {
                openDepositLanding()
            }
        }
    }

    override fun showRecurringDepositPaymentScreen(paymentMethod: String, amount: String, currency: String) {
        // Payment method, amount and currency are forwarded as the strings given, inside a
        // coroutine, so this returns before the payment screen appears.
        activity.launch {
            dependencies.depositCoordinator.startRecurringDepositPayment(activity, paymentMethod, amount, currency)
        }
    }

    override fun openSelraLix() {
        activity.startActivity(SelraLixActivity.getIntent(activity))
    }

    override fun openAlerts() {
        activity.startActivity(Intent(activity, AlertsListActivity::class.java))
    }

    override fun openAccountDetails() {
        val userState = userSession.computeUserState()
        // Account details, deposit landing and withdraw share this gate: only DEPOSIT and READY
        // users proceed, and others get no screen and no message.
        if (userState == UserState.DEPOSIT || userState == UserState.READY) {
            activity.startActivity(AccountDetailsActivity.getIntent(activity))
        }
    }

    override fun openDepositLanding() {
        val userState = userSession.computeUserState()
        if (userState == UserState.DEPOSIT || userState == UserState.READY) {
            activity.startActivity(DepositLandingActivity.createIntent(activity, false))
        }
    }

    override fun openWithdraw() {
        val userState = userSession.computeUserState()
        if (userState == UserState.DEPOSIT || userState == UserState.READY) {
            activity.startActivity(WithdrawActivity.createIntent(activity))
        }
    }

    override fun openRecurringDeposit() {
        activity.startActivity(RecurringDepositActivity.createIntent(activity))
    }

    override fun showConfirmAccountInfo() {
        // Runs in lifecycleScope, so the annual check is cancelled if the activity is destroyed
        // before it returns.
        activity.lifecycleScope.launch {
            // Required or expired: confirm the details before the due date; being validated: the
            // confirmation that is under review. Any other state has nothing to show.
            val renravo = userSession.checkAnnualRenravo()
            // A null body gives a null status and opens nothing. For REQUIRED or EXPIRED, a
            // missing info block puts a null due date into "arg_due_date".
            when (renravo.body?.status) {
                RenravoStatus.REQUIRED, RenravoStatus.EXPIRED -> activity.startActivity(
                    Intent(activity, ConfirmAccountInfoActivity::class.java).putExtra("arg_due_date", renravo.info?.dueDate)
                )
                RenravoStatus.VALIDATING -> activity.startActivity(Intent(activity, KycConfirmationActivity::class.java))
                else -> Unit
            }
        }
    }

    override fun openGettingStarted() {
        activity.startActivity(GettingStartedActivity.getIntent(activity))
    }

    override fun openPdf(documentUrl: String) {
        activity.startActivity(PdfViewActivity.createIntent(activity, documentUrl, ""))
    }

    override fun startResetPinFlow(token: String) {
        activity.launch {
            // The reset token is forwarded unchanged to the PIN coordinator inside a coroutine.
            dependencies.pinCoordinator.startResetPinFlow(activity, token)
        }
    }

    override fun openReminderSetup() {
        activity.startActivity(ReminderSetupActivity.createIntent(activity))
    }

    override fun startTikkieDeposit(amount: String?) {
        // The loading fragment is built through the manager's fragment factory, so a custom
        // factory set on the activity can construct it.
        val fragmentFactory = activity.supportFragmentManager.fragmentFactory
        val loadingFragment = fragmentFactory.instantiate(
            activity.classLoader,
            FullLoadingFragment::class.java.name
        ) as FullLoadingFragment
        // showNow commits synchronously, so the loading fragment is attached before the coroutine
        // starts and can be dismissed in finally even if the deposit fails at once.
        loadingFragment.showNow(activity.supportFragmentManager, null)
        activity.launch {
            try {
                dependencies.tikkieCoordinator.startDeposit(activity, amount)
            } catch (e: HttpError) {
                activity.showErrorAlert(e)
            } finally {
                loadingFragment.dismiss()
            }
        }
    }

    override fun openWhatsNewDetail(itemId: String?) {
        val intent = Intent(activity, WhatsNewDetailActivity::class.java)
        // A null itemId is still put under "DETAILED_ITEM_ID", so the detail screen receives the
        // key with no value.
        intent.putExtra("DETAILED_ITEM_ID", itemId)
        activity.startActivity(intent)
    }

    override fun showLogbookDetails(logbookId: String) {
        activity.launch {
            dependencies.logbookNavigator.showLogbookDetails(activity, logbookId)
        }
    }

    override fun openDelayedTinInput() {
        // The == true comparison treats a missing user response, missing TIN info or a null flag
        // as not required; only an explicit true opens the input screen.
        val delayedTinRequired = userSession.userResponse.value?.delayedTinInfo?.required == true
        if (delayedTinRequired) {
            activity.startActivity(DelayedTinInputActivity.createIntent(activity))
        }
    }

    override fun openUrl(url: String) {
        activity.startActivity(WebViewActivity.createIntent(activity, url))
    }

    override fun showGlossary(contentScreen: ContentScreen, slug: String, manager: FragmentManager) {
        // The fragment comes from the activity's fragment factory, but showGlossary receives the
        // caller's manager, which may be a child fragment manager rather than the activity's.
        val fragmentFactory = activity.supportFragmentManager.fragmentFactory
        val fragment = fragmentFactory.instantiate(
            activity.classLoader,
            GlossaryBottomSheetFragment::class.java.name
        ) as GlossaryBottomSheetFragment
        fragment.showGlossary(contentScreen, slug, manager)
    }

    override fun openEditorials() {
        activity.startActivity(EditorialsActivity.getIntent(activity))
    }

    override fun showCuratedList(listId: String?) {
        activity.launch {
            // A null list id is passed to the curated list navigator as it is.
            dependencies.curatedListNavigator.showCuratedList(activity, listId)
        }
    }

    override fun openBankAccountLinking() {
        activity.startActivity(ConnectBankAccountActivity.navArgs(activity))
    }

    override fun openInbox() {
        activity.startActivity(InboxActivity.getIntent(activity))
    }

    // Runs once the activity is resumed, so the toast is not lost while it is in the background
    private fun showToast(title: String, message: String) {
        activity.lifecycleScope.launchWhenResumed {
            // Title and message share one long toast, split by a line break, so a title "A" and
            // message "B" show as "A" above "B".
            Toast.makeText(activity, "$title\n$message", Toast.LENGTH_LONG).show()
        }
    }
}
