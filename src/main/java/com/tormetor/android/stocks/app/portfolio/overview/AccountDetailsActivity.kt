/*
 * Shows the account screen: a collapsible header with the formatted real-time account value above
 * a list built from the portfolio. Each resume fetches the portfolio through
 * PortfolioDataController. Header and list then stay current through an event handler that is
 * registered in onResume and cleared in onPause, while the user state flow toggles the blocked
 * flag. Callbacks passed to the view binder and adapter open deposit, withdraw, history, web
 * pages, support chat or the glossary dialog. While the glossary first-time session flag is set,
 * scrolling the glossary row fully into view freezes touches and shows a tooltip whose dismissal
 * clears the flag.
 */
package com.tormetor.android.stocks.app.portfolio.overview

import accountdetails.AccountDetailsAdapter
import accountdetails.AccountDetailsViewBinder
import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import analytics.AnalyticsScreens
import analytics.LeanplumManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tormetor.android.network.restful.error.HttpError
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.logbook.LogbookActivity
import com.tormetor.android.stocks.app.transfer.deposit.DepositLandingActivity
import com.tormetor.android.stocks.app.transfer.withdraw.WithdrawActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.common.account.UserStatusDataController
import com.tormetor.android.stocks.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.domain.network.contentful.ContentScreen
import components.NewFeatureNotification
import databinding.ActivityAccountDetailsBinding
import app.money.format.MoneyFormatter as NumberFormats
import glossary.GlossaryDialog
import javax.inject.Inject
import loading.Loadable
import portfoliodata.DataEvent
import portfoliodata.PortfolioDataController
import session.SessionKeys
import com.tormetor.android.stocks.user.core.UserSession
import com.tormetor.android.stocks.user.core.UserSessionStorage
import spannable.SpannableFormatOptions
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import theme.BuxTheme
import ui.getStatusBarTopInset
import ui.setDataBindingContentView
import ui.setSystemBarsStyleForCollapsibleHeader
import views.doOnOnApplyWindowInsets

class AccountDetailsActivity : StocksActivity(), Loadable {

    @Inject
    lateinit var dataController: PortfolioDataController

    @Inject
    lateinit var numberFormats: NumberFormats

    @Inject
    lateinit var userSession: UserSession

    @Inject
    lateinit var userSessionStorage: UserSessionStorage

    @Inject
    lateinit var freshChatHelper: FreshChatHelper

    @Inject
    lateinit var userStatusDataController: UserStatusDataController

    @Inject
    lateinit var leanplumManager: LeanplumManager

    @Inject
    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinder: AccountDetailsViewBinder
    private lateinit var viewBinding: ActivityAccountDetailsBinding
    private lateinit var adapter: AccountDetailsAdapter

    /**
     * Built through the fragment factory only on first use, and the same dialog instance is reused
     * for every later glossary open.
     */
    private val glossary by lazy {
        val classLoader = classLoader
        fragmentFactory.instantiate(classLoader, GlossaryDialog::class.java.name) as GlossaryDialog
    }

    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, AccountDetailsActivity::class.java)
        }
    }

    private fun onDepositClick() {
        val intent = DepositLandingActivity.newIntent(this)
        startActivity(intent)
    }

    private fun onHelpClickListener() {
        val intent = PortfolioHelpActivity.newIntent(this)
        startActivity(intent)
    }

    private fun onHistoryClick() {
        val intent = LogbookActivity.newIntent(this)
        startActivity(intent)
    }

    private fun onOpenGlossaryClickListener() {
        analyticsManager.sendEvent(AnalyticsEvents.GlossaryOpenedEvent())
        glossary.show(ContentScreen.AccountOverview, supportFragmentManager)
    }

    private fun onOpenLinkClickListener(url: String) {
        val intent = WebViewActivity.newIntent(this, url)
        startActivity(intent)
    }

    private fun onSupportClick() {
        freshChatHelper.showConversations(this)
    }

    private fun onWithdrawClick() {
        val intent = WithdrawActivity.newIntent(this)
        startActivity(intent)
    }

    /**
     * The title is formatted in the home currency by HomeCurrencyFormatter, and topTitle takes the
     * plain-text form of that same value, so both always show one figure.
     */
    private fun updateAccountValue(portfolio: Portfolio) {
        viewBinder.title = numberFormats.formatSpannable(portfolio.accountValueRealTime, HomeCurrencyFormatter)
        viewBinder.topTitle = viewBinder.title.toString()
    }

    /**
     * The loading flag is set before the fetch and cleared on success and on HttpError alike. On
     * an HttpError a retry-style alert is awaited, and only the ACTION answer calls loadData
     * again, starting a fresh fetch. Exceptions other than HttpError are not caught here.
     */
    override fun loadData() {
        viewBinder.loading = true
        manageCoroutine {
            try {
                val portfolio = dataController.fetchData()
                viewBinder.label = getString(R.string.account_details_values_total_account)
                updateAccountValue(portfolio)
                adapter.setPortfolio(portfolio)
                viewBinder.loading = false
            } catch (error: HttpError) {
                viewBinder.loading = false
                val result = showErrorAlert(error, AlertStyle.Retry)
                if (result == AlertAction.ACTION) {
                    loadData()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binder must exist before the layout is inflated, because the binding block below
        // assigns it to the layout.
        viewBinder = AccountDetailsViewBinder(
            ::onSupportClick, ::onDepositClick, ::onWithdrawClick, ::onHistoryClick
        )
        val localViewBinding = setDataBindingContentView<ActivityAccountDetailsBinding>(
            R.layout.activity_account_details
        ) {
            viewBinder = this@AccountDetailsActivity.viewBinder
        }

        viewBinding = localViewBinding
        setSystemBarsStyleForCollapsibleHeader(viewBinding.root)
        viewBinding.recyclerView.setPadding(0, resources.getDimension(R.dimen.margin_medium).toInt(), 0, 0)
        viewBinder.blocked = false
        adapter = AccountDetailsAdapter(
            context = this,
            leanplumManager = leanplumManager,
            recyclerView = viewBinding.recyclerView,
            formats = numberFormats,
            openUrl = ::onOpenLinkClickListener,
            openGlossary = ::onOpenGlossaryClickListener
        )
        // The adapter needs the recycler view from the binding, so it is created after inflation
        // and only then handed to the binder.
        viewBinder.adapter = adapter
        lifecycle.addObserver(userStatusDataController)

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // When window insets arrive, the collapsed constraint set gives the toolbar image the
        // status bar inset plus collapsed_header_height. For example, a 24px inset and a 56px
        // dimension give an 80px tall image.
        viewBinding.toolbarImage.doOnOnApplyWindowInsets { insets ->
            val window = this@AccountDetailsActivity.window
            val insetTop = window.getStatusBarTopInset(insets)
            val constraint = viewBinding.header.getConstraintSet(R.id.collapsed)
            constraint?.constrainHeight(
                R.id.toolbar_image,
                insetTop + resources.getDimension(R.dimen.collapsed_header_height).toInt()
            )
        }
        viewBinder.glossaryFirstTime = userSessionStorage.get(SessionKeys.GLOSSARY_FIRST_TIME)
        // Closing the new-feature notification turns off the first-time state in the binder and
        // scrolls to the first adapter item whose string form is "GLOSSARY".
        viewBinding.composeView.setContent {
            BuxTheme {
                NewFeatureNotification(
                    onCloseClickListener = {
                        viewBinder.glossaryFirstTime = false
                        viewBinding.recyclerView.scrollToPosition(adapter.items.indexOfFirst { it.toString() == "GLOSSARY" })
                    }
                )
            }
        }
        // The flag is read once at creation, so the scroll listener is attached only when the
        // glossary tooltip has not yet been completed.
        if (userSessionStorage.get(SessionKeys.GLOSSARY_FIRST_TIME)) {
            viewBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()

                    val positionOfGlossaryView =
                        adapter.items.indexOfFirst { it.toString() == "GLOSSARY" }
                    // This triggers once the glossary row index is at or before the last
                    // completely visible position. For example, a glossary row at 5 with rows 0 to
                    // 6 fully visible qualifies.
                    if (positionOfGlossaryView <= lastVisibleItemPosition) {
                        viewBinder.glossaryFirstTime = false
                        recyclerView.stopNestedScroll()
                        // Swallows all touches while the glossary tooltip is shown
                        val listener = object : RecyclerView.SimpleOnItemTouchListener() {
                            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean = true
                        }
                        // Touches stay blocked until the tooltip's completion callback removes
                        // this same listener.
                        recyclerView.addOnItemTouchListener(listener)
                        viewBinding.header.progress = viewBinding.header.progress
                        // The listener removes itself, so the tooltip is started only once per
                        // screen instance.
                        recyclerView.removeOnScrollListener(this)
                        adapter.showGlossaryTooltip {
                            recyclerView.removeOnItemTouchListener(
                                listener
                            )
                            // The flag is stored as false only when the tooltip completes. If that
                            // callback never runs, the tooltip is offered again the next time the
                            // screen is created.
                            userSessionStorage.set(SessionKeys.GLOSSARY_FIRST_TIME, false)
                        }
                    }
                }
            })
        }
    }

    override fun onPause() {
        super.onPause()

        // This pairs with the registration in onResume, so portfolio events do not update the
        // views while the screen is paused.
        dataController.setEventHandler(null)
    }

    override fun onResume() {
        super.onResume()

        // Reloading on every resume refreshes the data when returning from deposit, withdraw or
        // other screens opened from here.
        loadData()

        manageCoroutine {
            jobIdlingResource.runUntracked {
                // The collection keeps running for as long as the managed coroutine lives, and
                // blocked is true only for UserState.BLOCKED.
                userSession.userStateFlow.collect {
                    viewBinder.blocked = it == UserState.BLOCKED
                }
            }
        }

        // Only PortfolioUpdated refreshes the header and the list. Every other event type is
        // ignored.
        dataController.setEventHandler { event ->
            when (event) {
                is DataEvent.PortfolioUpdated -> {
                    updateAccountValue(event.portfolio)
                    adapter.setPortfolio(event.portfolio)
                }
                else -> Unit
            }
        }

        analyticsManager.sendScreen(AnalyticsScreens.AccountDetailsScreen())
    }

    /**
     * A stateless function object handed to formatSpannable that switches the formatting options
     * to the home currency.
     */
    private object HomeCurrencyFormatter : (SpannableFormatOptions) -> Unit {
        override fun invoke(options: SpannableFormatOptions) {
            options.setUseHomeCurrency(true)
        }
    }
}
