/*
 * Shows the profile screen for one security. The header, content and footer bindings all share one
 * ProductProfileViewModel, which is built from the stock id and auto-invest action in the
 * launching intent. User actions come from the view model as one-shot LiveData events and are
 * routed to the order, position, tag, document or onboarding screens. A coroutine collects the
 * view model's event flow for error alerts, loading completion, follow state and the result handed
 * back to the caller. Each resume reloads the profile and reports a screen view. The companion
 * builds launch intents, and for US securities it shows a guest or agreement dialog instead of
 * launching until both are accepted.
 */
package com.tormetor.android.stocks.app.product

import android.animation.LayoutTransition
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.transition.Fade
import android.view.LayoutInflater
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.whenStarted
import bd.CloseEvent
import bd.ErrorEvent
import bd.ExitWithResultEvent
import bd.HttpErrorEvent
import bd.LoadingEvent
import bd.ProductInfoAdapter
import bd.ProductProfileAction
import com.tormetor.android.stocks.features.all.product.ProductProfileViewModel
import bd.ProductProfileViewModelFactory
import bd.SocialInfoEvent
import bd.SocialInfoState
import bg.AssistedViewModelFactory
import bh.getStringOrLog
import c3.bundleOf
import c9.BuxIcons
import c9.GlossaryCard
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.onboarding.pending.ApplicationPendingActivity
import com.tormetor.android.stocks.app.order.input.OrderInputActivity
import com.tormetor.android.stocks.app.portfolio.position.PositionDetailsActivity
import com.tormetor.android.stocks.app.product.order.details.OrderDetailsActivity
import com.tormetor.android.stocks.app.tag.TagDetailsActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.common.account.AccountStatus
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.tormetor.android.stocks.domain.model.autoinvest.AutoInvestAction
import com.tormetor.android.stocks.domain.model.order.OrderDirection
import com.tormetor.android.stocks.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.domain.model.search.Tag
import com.tormetor.android.stocks.domain.model.security.SecurityItem
import com.tormetor.android.stocks.domain.model.security.SecurityType
import com.tormetor.android.stocks.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.domain.network.contentful.ContentScreen
import cq.showAlignBottom
import com.tormetor.android.stocks.onboarding.OnboardingCoordinator
import dd.ProductDetailAdapter
import ec.LoadingFragment
import ee.AgreementUsDialog
import ee.GuestUsDialog
import ei.BuxTheme
import app.money.format.MoneyFormatter as NumberFormats
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import m8.BaseStocksActivity
import md.Loadable
import sf.CustomTypefaceSpan
import sh.ContentBinding
import sh.FooterBinding
import sh.GlossaryTooltipBinding
import sh.HeaderBinding
import te.NewFeatureNotification
import te.createGlossaryTooltipBalloon
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import com.tormetor.android.stocks.user.core.UserSession
import w8.NoticeFragments
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.AnalyticsScreens
import wf.LeanplumManager
import z8.GlossaryDialog

class ProductProfileActivity : BaseStocksActivity(), Loadable {

    @Inject
    lateinit var userSession: UserSession
    @Inject
    lateinit var onboardingCoordinator: OnboardingCoordinator
    @Inject
    lateinit var freshChatHelper: FreshChatHelper
    @Inject
    lateinit var userStatusDataController: UserStatusDataController
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var leanplumManager: LeanplumManager
    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var productProfileViewModelFactory: ProductProfileViewModelFactory

    /**
     * Created on first use through the activity's fragment factory, so the dialog is instantiated
     * the same way the fragment manager would recreate it.
     */
    private val glossaryLazy: kotlin.Lazy<GlossaryDialog> = lazy {
        fragmentFactory
            .instantiate(classLoader, GlossaryDialog::class.java.name) as GlossaryDialog
    }
    private val glossary get() = glossaryLazy.value

    /**
     * Read from the intent once, on first access, and reused for the analytics events sent from
     * the scroll listener and onResume.
     */
    private val stockIdLazy: kotlin.Lazy<String> = lazy { intent.getStringOrLog(EXTRA_STOCK_ID) }
    private val stockId get() = stockIdLazy.value

    /**
     * Scoped to this activity's view model store. The factory receives the stock id and the
     * serializable auto-invest action in a bundle, so the view model gets its arguments from the
     * intent through the assisted factory.
     */
    private val viewModelLazy: Lazy<ProductProfileViewModel> = ViewModelLazy(
        ProductProfileViewModel::class,
        { viewModelStore },
        {
            AssistedViewModelFactory(
                productProfileViewModelFactory,
                this,
                bundleOf(EXTRA_STOCK_ID to intent.getStringOrLog(EXTRA_STOCK_ID),
                    AUTO_INVEST_ACTION to intent.getSerializableExtra(AUTO_INVEST_ACTION))
            )
        })
    val viewModel by viewModelLazy

    /**
     * Both are assigned during inflation in onCreate. showSocialInfo, setVolatileMessage and
     * scrollToGlossary touch them, so they must not run before that point.
     */
    private lateinit var headerViewBinding: HeaderBinding
    private lateinit var contentViewBinding: ContentBinding

    private fun launchOrderDetailsActivity(securityOrder: SecurityOrder) {
        startActivity(OrderDetailsActivity.newIntent(this, securityOrder))
    }

    private fun launchOrderInput(profileResponse: ProfileResponse, orderDirection: OrderDirection) {
        // The start is wrapped in a lambda so it can run at once or be deferred until the ETF
        // notice reports acceptance.
        val launchOrderInput = {
            startActivity(OrderInputActivity.newIntent(this, profileResponse.security, orderDirection))
        }

        // A null user counts as not having accepted the ETF agreement. The result listener is
        // registered before the notice is shown. It launches order input only when the result
        // holds Boolean true under DIALOG_BUNDLE_KEY; false, a missing value or a non-Boolean
        // value leaves the screen as it is.
        if (profileResponse.security.securityType == SecurityType.ETF && userSession.user?.etfAgreementAccepted != true) {
            supportFragmentManager.setFragmentResultListener("ETF_ON_DISMISS_REQUEST", this@ProductProfileActivity) { _, result ->
                (result.get("DIALOG_BUNDLE_KEY") as? Boolean)?.takeIf { it }?.run {
                    launchOrderInput()
                }
            }
            NoticeFragments.showFragment(this@ProductProfileActivity, supportFragmentManager)
        } else {
            launchOrderInput()
        }
    }

    private fun launchPositionDetails(profileResponse: ProfileResponse) {
        startActivity(PositionDetailsActivity.newIntent(this, profileResponse))
    }

    /**
     * The analytics event is sent before navigating, so it is recorded even if the tag screen
     * fails to open.
     */
    private fun launchTagList(tag: Tag) {
        analyticsManager.sendEvent(AnalyticsEvents.TagViewedEvent(tag.name))
        startActivity(TagDetailsActivity.newIntent(this, tag))
    }

    /**
     * Routes by account status. Blocked users are sent to support conversations and ready users to
     * order input. Every other status goes through startOnboarding, which picks its own target
     * screen.
     */
    private fun onBuySellButtonClick(profileResponse: ProfileResponse, orderDirection: OrderDirection) {
        when (userSession.userState) {
            AccountStatus.BLOCKED -> {
                freshChatHelper.showConversations(this)
            }

            AccountStatus.READY -> {
                launchOrderInput(profileResponse, orderDirection)
            }

            else -> {
                startOnboarding()
            }
        }
    }

    /**
     * Opens the key information document URL with a view intent, so any app that handles the link
     * can show it.
     */
    private fun onKidClick(url: String) {
        Intent(Intent.ACTION_VIEW).apply {
            try {
                data = Uri.parse(url)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            startActivity(this)
        }
    }

    /**
     * The opened event is sent first. Then only stocks (EQTY) and ETFs map to a glossary screen.
     * Any other type, or a profile that has not loaded yet, gives null and the method returns
     * without showing the dialog.
     */
    fun openGlossary() {
        analyticsManager.sendEvent(AnalyticsEvents.GlossaryOpenedEvent())
        val screen = when (viewModel.state.value?.profileResponse?.security?.securityType) {
            SecurityType.EQTY -> ContentScreen.StockProductDetail
            SecurityType.ETF -> ContentScreen.EtfProductDetail
            else -> null
        } ?: return
        glossary.show(
            screen,
            supportFragmentManager
        )
    }

    /**
     * The scroll view call runs only when the callback passed to expandCard receives state 3. It
     * passes 0 and the glossary block's bottom edge.
     */
    fun scrollToGlossary() {
        expandCard { state: Int ->
            if (state == 3) {
                viewBinding.fpsScrollview.B(0, contentViewBinding.glossaryBlock.bottom)
            }
        }
    }

    /**
     * Builds the message so the title and its trailing space use the demi-bold font and the
     * subtitle follows in the view's default font.
     */
    private fun setVolatileMessage() {
        val title = getString(R.string.product_profile_volatile_message_title)
        val text = getString(R.string.product_profile_volatile_message_subtitle)

        // If the font resource cannot be loaded, the method returns and the message view keeps
        // whatever text the layout gave it.
        val demiBoldTypeface =
            x2.g_2.a(this, R.font.maisonneue_demi) ?: return
        val spannableBuilder = SpannableStringBuilder()
        val typefaceSpan = CustomTypefaceSpan(demiBoldTypeface)
        spannableBuilder.apply {
            val start = spannableBuilder.length
            append("$title ")
            // For a title of "Volatile", the span covers 0..9, which is eight letters plus the
            // space. Its end is exclusive, so the subtitle appended next does not pick up the
            // demi-bold font.
            setSpan(typefaceSpan, start, spannableBuilder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            append(text)
        }
        contentViewBinding.volatileMessage.message.text = SpannedString(spannableBuilder)
    }

    /**
     * A null follow status means there is nothing to display, so the header keeps its previous
     * state.
     */
    fun showSocialInfo(socialInfoState: SocialInfoState) {
        val status = socialInfoState.followStatus ?: return
        headerViewBinding.socialInfo.setStatus(status, socialInfoState.animated)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The same fade, using the default animation duration resource, plays when this screen
        // leaves for another activity and when it comes back into view.
        window.apply {
            val duration =
                resources.getInteger(R.integer.animation_duration_default).toLong()
            val fade = Fade().apply {
                this.duration = duration
                interpolator = AccelerateDecelerateInterpolator()
            }
            exitTransition = fade
            reenterTransition = fade
        }

        val inflater = LayoutInflater.from(this)
        // Each binding gets the shared view model and this activity as lifecycle owner, so its
        // LiveData expressions update with the activity's lifecycle. Its root is placed in the
        // matching header, content or footer slot of the card.
        headerViewBinding = HeaderBinding.inflate(inflater).apply {
            setViewModel(this@ProductProfileActivity.viewModel)
            lifecycleOwner = this@ProductProfileActivity
            setCardHeaderView(root)
        }

        contentViewBinding = ContentBinding.inflate(inflater).apply {
            setViewModel(this@ProductProfileActivity.viewModel)
            lifecycleOwner = this@ProductProfileActivity
            setCardContentView(root)
            // Both list adapters receive the view model, so their rows read from and report to the
            // same state as the rest of the screen.
            autoInvestBlock.adapter = ProductInfoAdapter(this@ProductProfileActivity.viewModel)
            overview.adapter = ProductDetailAdapter(
                this@ProductProfileActivity,
                numberFormats,
                this@ProductProfileActivity.viewModel
            )
            // The glossary block is a compose view. Clicking its card calls openGlossary, which
            // sends the analytics event and shows the dialog.
            glossaryBlock.apply {
                setContent {
                    BuxTheme {
                        // Strings come from the compose view's own context
                        GlossaryCard(
                            title = context.getString(R.string.glossary_block_title),
                            subtitle = context.getString(R.string.glossary_block_subtitle),
                            icon = BuxIcons.Up,
                            onClick = ::openGlossary,
                        )
                    }
                }
            }
        }

        val footerViewBinding = FooterBinding.inflate(inflater).apply {
            setViewModel(this@ProductProfileActivity.viewModel)
            lifecycleOwner = this@ProductProfileActivity
            setCardFooterView(root)
            // Clicking the footer's new-feature notification expands the card and scrolls toward
            // the glossary block.
            newFeatureNotification.setContent {
                BuxTheme {
                    NewFeatureNotification(
                        onClick = ::scrollToGlossary,
                    )
                }
            }
        }

        // The tooltip balloon is built up front so the scroll listener below can show it without
        // inflating anything during scrolling.
        val glossaryTooltipViewBinding = GlossaryTooltipBinding.inflate(LayoutInflater.from(this))
        val balloon = createGlossaryTooltipBalloon(this, glossaryTooltipViewBinding)

        setVolatileMessage()
        // Registered as a lifecycle observer, so the controller follows this activity's lifecycle
        // callbacks.
        lifecycle.addObserver(userStatusDataController)

        // Acts once, the first time the user scrolls to the bottom (canScrollVertically(1) is
        // false). It sends the stock-viewed event. If the view model reports the glossary as
        // first-time, it clears that flag and anchors the tooltip to the glossary block. It then
        // removes itself, so neither step repeats for this activity instance.
        viewBinding.fpsScrollview.setOnScrollChangeListener { _: NestedScrollView?, _: Int, _: Int, _: Int, _: Int ->
            if(!viewBinding.fpsScrollview.canScrollVertically(1)) {
                analyticsManager.sendEvent(AnalyticsEvents.StockViewedEvent(stockId))
                if (viewModel.isGlossaryFirstTime()) {
                    viewModel.updateGlossaryFirstTime(false)
                    contentViewBinding.glossaryBlock.showAlignBottom(balloon)
                }
                viewBinding.fpsScrollview.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
            }
        }

        // getContentIfNotHandled lets each wrapped action be handled at most once. An event that
        // LiveData delivers again to an observer, for example after recreation, does not navigate
        // a second time.
        viewModel.productProfileAction.observe(this, Observer { event ->
            event?.getContentIfNotHandled()?.let {
                when (it) {
                    is ProductProfileAction.OpenOrderAction -> launchOrderDetailsActivity(it.securityOrder)
                    is ProductProfileAction.OpenPositionAction -> launchPositionDetails(it.profileResponse)
                    is ProductProfileAction.BuySellAction -> onBuySellButtonClick(it.profileResponse, it.orderDirection)
                    is ProductProfileAction.OpenTagAction -> launchTagList(it.tag)
                    is ProductProfileAction.ShowKeyInformationAction -> onKidClick(it.keyInformationURL)
                }
            }
        })
        // The collection lasts as long as lifecycleScope. Alert and loading branches run in child
        // coroutines, so a pending alert or the one-second delay does not hold up later events.
        lifecycleScope.launch {
            viewModel.productProfileEvent.collect {
                when (it) {
                    is HttpErrorEvent -> launch {
                        // On the retry alert, the action button fetches the profile again and
                        // cancel finishes the activity with its exit transition. Any other result
                        // does nothing.
                        when (showErrorAlert(it.httpError, AlertStyle.Retry)) {
                            AlertAction.ACTION -> viewModel.fetchProfile()
                            AlertAction.CANCEL -> finishAfterTransition()
                            else -> Unit
                        }
                    }

                    is ErrorEvent -> launch { showErrorAlert(it.httpError) }
                    is LoadingEvent -> launch {
                        // The layout transition is attached only after this delay, so only later
                        // changes to the content container animate. The footer appears and loading
                        // clears at the same moment.
                        delay(1000)
                        contentViewBinding.contentContainer.layoutTransition = LayoutTransition()
                        showFooterView()
                        setLoading(false)
                    }

                    is SocialInfoEvent -> showSocialInfo(it.socialInfoState)

                    is ExitWithResultEvent -> setResult(RESULT_OK, Intent().apply {
                        putExtra(EXTRA_STOCK_ID, it.securityId)
                        putExtra(AUTO_INVEST_ACTION, it.action)
                    })
                    // Likewise only records a cancelled result with no data intent.
                    CloseEvent -> setResult(RESULT_CANCELED, null)
                }
            }
        }

        // Each time the activity reaches STARTED, this dismisses any loading fragment still
        // showing under the tag used by startOnboarding, for example after returning from an
        // onboarding screen.
        launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                (supportFragmentManager.findFragmentByTag("TransparentLoadingFragment") as? DialogFragment)?.dismiss()
            }
        }

        // After recreation, loading is shown at once. The loadData call in onResume then sets it
        // from whether the view model already holds a profile.
        if (savedInstanceState != null) {
            setLoading(true)
        }

        // Forwards each user status change to the view model, and collects only while the activity
        // is resumed.
        lifecycleScope.launchWhenResumed {
            userSession.userStateFlow.collect {
                viewModel.updateUserState(it)
            }
        }

        // subscribeToEvents runs each time the activity resumes. The block is cancelled whenever
        // the lifecycle drops below RESUMED.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToEvents()
            }
        }
    }

    /**
     * WAITING opens the pending-application screen and DEPOSIT opens deposit landing. Every other
     * status shows a transparent loading fragment while the coordinator works out and opens the
     * next step.
     */
    private fun startOnboarding() {
        when (userSession.userState) {
            AccountStatus.WAITING -> {
                startActivity(ApplicationPendingActivity.newIntent(this))
            }

            AccountStatus.DEPOSIT -> {
                startActivity(DepositLandingActivity.newIntent(this))
            }

            else -> {
                val fragment = LoadingFragment.newInstance().apply {
                    show(supportFragmentManager, "TransparentLoadingFragment")
                }
                manageCoroutine {
                    try {
                        onboardingCoordinator.navigateNextStep(this@ProductProfileActivity)
                    } catch (e: HttpError) {
                        if (showErrorAlert(e, AlertStyle.Retry) == AlertAction.ACTION) {
                            startOnboarding()
                        }
                    }
                    finally {
                        // Dismisses only while the activity is RESUMED, the only state above
                        // STARTED. Otherwise the fragment stays until the STARTED block in
                        // onCreate finds it by tag and dismisses it.
                        if (lifecycle.currentState > Lifecycle.State.STARTED) {
                            fragment.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Loading is shown only when the view model has no profile yet, so a refresh on resume keeps
     * existing content visible. The fetch runs either way.
     */
    override fun loadData() {
        setLoading(!viewModel.hasProfile())
        viewModel.fetchProfile()
    }

    /**
     * Runs on every resume, including returns from order, position or onboarding screens, so each
     * return reloads the profile and sends another screen event.
     */
    override fun onResume() {
        super.onResume()
        loadData()
        analyticsManager.sendScreen(AnalyticsScreens.ProductScreenEvent(stockId))
    }

    companion object {

        /**
         * Starts the activity only when newIntent returns a pair. The pair's second element
         * supplies the start options argument.
         */
        fun startProductProfile(
            context: Activity,
            fragmentManager: FragmentManager,
            security: SecurityItem,
            isGuestAccepted: Boolean,
            isAgreementAccepted: Boolean,
            autoInvestAction: AutoInvestAction? = null
        ) {
            val intent = newIntent(context, fragmentManager, security, isGuestAccepted, isAgreementAccepted, autoInvestAction) ?: return
            context.startActivity(intent.first, intent.second.b())
        }

        fun newIntent(
            context: Activity,
            fragmentManager: FragmentManager,
            security: SecurityItem,
            isGuestAccepted: Boolean,
            isAgreementAccepted: Boolean,
            autoInvestAction: AutoInvestAction? = null
        ): Pair<Intent, v2.c_2>? {
            // Compares the security's country code with Locale.US.country; a null country skips
            // both checks. The guest check comes first. For example, a US security with guest
            // accepted but agreement not accepted shows the agreement dialog for that security,
            // and newIntent returns null whenever either dialog is shown.
            val isGuestCheckNeeded = security.country?.countryCode == Locale.US.country
            when {
                isGuestCheckNeeded && !isGuestAccepted -> {
                    GuestUsDialog.newInstance().show(fragmentManager, "GuestUSDialog")
                }
                isGuestCheckNeeded && !isAgreementAccepted -> {
                    AgreementUsDialog.newInstance(security)
                        .show(fragmentManager, "AgreementUSDialog")
                }
                else -> {
                    return newIntent(context, security.id, autoInvestAction) to v2.c_2.a(context)
                }
            }
            return null
        }

        /**
         * FLAG_ACTIVITY_SINGLE_TOP reuses an instance already at the top of the task instead of
         * stacking a second one. A null action is still put as an extra under its key.
         */
        fun newIntent(context: Context, productId: String, action: AutoInvestAction? = null): Intent {
            return Intent(context, ProductProfileActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                putExtra(EXTRA_STOCK_ID, productId)
                putExtra(AUTO_INVEST_ACTION, action)
            }
        }

        /**
         * The same keys are used for the launch intent, the view model's argument bundle and the
         * result intent set on ExitWithResultEvent.
         */
        private const val EXTRA_STOCK_ID = "STOCK_ID"

        private const val AUTO_INVEST_ACTION = "AUTO_INVEST_ACTION"
    }
}
