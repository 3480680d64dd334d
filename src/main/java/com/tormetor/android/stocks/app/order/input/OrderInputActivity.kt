/*
 * Runs the order entry screen for one security and one order direction, both read from the intent
 * extras and passed to the view model through the factory bundle. The view model drives the screen
 * through LiveData: an order click opens the type selector bottom sheet, the chosen type swaps the
 * contained input fragment and the title, overlay events add a toggle fragment, and load errors
 * show a retry alert. A user-session flag can launch the order overview first, and its OK result
 * starts type selection. The injected lateinit fields must be set before onCreate runs. Quotes are
 * subscribed only while the screen is resumed.
 */
package com.tormetor.android.stocks.app.order.input

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import bg.AssistedViewModelFactory
import bh.setDataBindingContentView
import bh.setSystemBarsStyle
import c3.bundleOf

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction
import com.tormetor.android.stocks.app.alert.AlertStyle
import com.tormetor.android.stocks.app.order.input.model.OpenOverlay
import com.tormetor.android.stocks.app.order.overview.OrderOverviewActivity
import com.tormetor.android.stocks.app.tabbar.TabBarActivity
import com.tormetor.android.stocks.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.domain.model.order.OrderDirection
import com.tormetor.android.stocks.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.domain.model.security.Security

import com.tormetor.android.stocks.features.all.order.input.OrderInputViewModel
import kc.OrderInputViewModelFactory

import kotlinx.coroutines.launch

import lc.LimitOrderInputFragment
import lc.MarketOrderInputFragment
import lc.MarketOrderInputToggleFragment

import md.Loadable

import mf.KeypadViewBinder

import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment

import sh.ActivityOrderInputBinding

import vf.UserSessionKeys
import com.tormetor.android.stocks.user.core.UserSessionStorage

import analytics.AnalyticsEvents
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import wf.AnalyticsScreens

/**
 * Implementing Loadable lets loadData be called from outside, and the retry alert in onCreate
 * calls it too.
 */
class OrderInputActivity : StocksActivity(), Loadable {

    companion object {
        /**
         * These extra keys must match the ones read by the lazy security and orderDirection
         * properties and the ones put into the view model factory bundle.
         */
        fun newIntent(context: Context, security: Security, orderDirection: OrderDirection): Intent {
            val intent = Intent(context, OrderInputActivity::class.java)
            intent.putExtra("EXTRA_SECURITY", security)
            intent.putExtra("EXTRA_ORDER_DIRECTION", orderDirection)
            return intent
        }
    }

    /**
     * Read on first access of viewModel, which happens in onCreate, so it must be assigned before
     * then or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var viewModelFactory: OrderInputViewModelFactory

    /**
     * Read in onCreate and in both result callbacks, so it must be assigned before onCreate.
     */
    lateinit var userSessionStorage: UserSessionStorage

    lateinit var analyticsManager: AnalyticsManager

    private lateinit var viewBinding: ActivityOrderInputBinding

    /**
     * Lazy, so the intent is read on first use. A missing extra throws IllegalArgumentException.
     */
    private val security: Security by lazy {
        intent.getParcelableExtra<Security>("EXTRA_SECURITY")
            ?: throw IllegalArgumentException("Expected EXTRA_SECURITY to have non-null ${Security::class.java.name}")
    }
    /**
     * A missing extra makes the cast fail with an exception.
     */
    private val orderDirection: OrderDirection by lazy {
        intent.getSerializableExtra("EXTRA_ORDER_DIRECTION") as OrderDirection
    }

    /**
     * Created on first access and kept across configuration changes. The bundle passes the same
     * two extras that the activity read from its intent.
     */
    private val viewModel by viewModels<OrderInputViewModel> {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf(
                "EXTRA_SECURITY" to security,
                "EXTRA_ORDER_DIRECTION" to orderDirection,
            )
        )
    }

    /**
     * Both launchers are registered as property initializers, so registration happens before the
     * activity starts, as the Activity Result API requires.
     */
    private val orderOverviewLauncher = registerForActivityResult(c.b_2()) { onOrderOverviewResult(it) }
    private val codeReviewLauncher = registerForActivityResult(c.b_2()) { onCodeReviewResult(it) }

    /**
     * A canceled result returns without finishing. Any other result sets RESULT_OK for the caller
     * and finishes. Only RESULT_OK opens the tab bar: the first time, while the AppReview flag is
     * false, it sets the flag and uses the app review intent, and later times use the plain one.
     * For example, RESULT_FIRST_USER finishes without opening anything.
     */
    private fun onCodeReviewResult(result: ActivityResult) {
        val resultCode = result.resultCode
        if (resultCode == Activity.RESULT_CANCELED) return

        setResult(Activity.RESULT_OK)

        if (resultCode == Activity.RESULT_OK) {
            val intent = if (userSessionStorage.get(UserSessionKeys.AppReview)) {
                TabBarActivity.newIntent(this)
            } else {
                userSessionStorage.set(UserSessionKeys.AppReview, true)
                TabBarActivity.newAppReviewIntent(this)
            }

            startActivity(intent)
        }

        finish()
    }

    /**
     * Exposes the launcher so other code can start an activity whose result is handled by
     * onCodeReviewResult.
     */
    fun getCodeReviewResult(): ActivityResultLauncher<Intent> = codeReviewLauncher

    /**
     * If the keypad has no viewBinder, the update is skipped.
     */
    private fun onKeypadSeparatorChanged(keypadSeparator: String?) {
        viewBinding.keypad.viewBinder?.setKeypadSeparatorText(keypadSeparator)
    }

    /**
     * requestKey is ignored. A bundle without a ClientOrderType under EXTRA_CHOSEN_ORDER_TYPE
     * changes nothing.
     */
    private fun onOrderTypeBundleResult(requestKey: String, bundle: Bundle) {
        val orderType = bundle.getParcelable<ClientOrderType>("EXTRA_CHOSEN_ORDER_TYPE")
        orderType?.let { onOrderTypeSelected(orderType) }
    }

    /**
     * The view model is updated before the UI. UNKNOWN yields no fragment, so the current input
     * fragment stays while the title still changes.
     */
    private fun onOrderTypeSelected(orderType: ClientOrderType) {
        viewModel.setClientOrderType(orderType)
        viewBinding.title.text = orderType.displayedType.title(this, orderDirection)

        val fragment = when (orderType.displayedType) {
            OrderDisplayType.BASIC,
            OrderDisplayType.MARKET -> fragmentFactory.instantiate(classLoader, MarketOrderInputFragment::class.java.name)
            OrderDisplayType.LIMIT_ORDER_1D -> fragmentFactory.instantiate(classLoader, LimitOrderInputFragment::class.java.name)
            OrderDisplayType.UNKNOWN -> null
        }

        if (fragment != null) {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.l(R.id.container, fragment, "OrderInputContainedFragment")
            transaction.d()
        }
    }

    /**
     * The OrderOverview flag is cleared whatever the result, so the overview is not launched again
     * on the next fresh onCreate.
     */
    private fun onOrderOverviewResult(result: ActivityResult) {
        userSessionStorage.set(UserSessionKeys.OrderOverview, false)
        if (result.resultCode == RESULT_OK) {
            viewModel.onOrderTypeClick()
        }
    }

    /**
     * Puts the market input into the same container and tag that onOrderTypeSelected uses.
     */
    private fun showMarketOrder() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.l(
            R.id.container,
            fragmentFactory.instantiate(classLoader, MarketOrderInputFragment::class.java.name),
            "OrderInputContainedFragment"
        )
        transaction.d()
    }

    /**
     * The current type is shown preselected, with MARKET when none has been chosen yet. A result
     * under ORDER_TYPE_SELECTION is handled by the listener registered in onCreate.
     */
    private fun showOrderTypeSelectionScreen(orderConfiguration: OrderConfiguration) {
        val fragment = fragmentFactory.instantiate(classLoader, OrderTypeSelectorBottomSheetFragment::class.java.name) as OrderTypeSelectorBottomSheetFragment
        fragment.arguments = OrderTypeSelectorBottomSheetFragment.getBundle(
            orderDirection,
            viewModel.getClientOrderType()?.displayedType ?: OrderDisplayType.MARKET,
            orderConfiguration.clientOrderTypes,
            security.id
        )
        fragment.show(supportFragmentManager, "OrderTypeSelectorBottomSheetFragment")
    }

    /**
     * The overlay goes into its own container, so the order input fragment in R.id.container is
     * left in place.
     */
    private fun showOverlay(overlay: OpenOverlay) {
        val fragment = fragmentFactory.instantiate(classLoader, MarketOrderInputToggleFragment::class.java.name)
        fragment.arguments = MarketOrderInputToggleFragment.getBundle(overlay)
        val transaction = supportFragmentManager.beginTransaction()
        transaction.l(R.id.overlay_container, fragment, "MarketOrderInputToggleFragment")
        transaction.d()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * The event is sent before super, which may finish the activity.
     */
    override fun onBackPressed() {
        analyticsManager.sendEvent(AnalyticsEvents.OrderInputBack(security.id))
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // An OK result of the order overview opens the order type selection
        if (savedInstanceState == null && userSessionStorage.get(UserSessionKeys.OrderOverview)) {
            orderOverviewLauncher.launch(OrderOverviewActivity.newIntent(this))
        }

        // Only on fresh creation. After recreation the fragment manager restores the contained
        // fragment, so adding it again would duplicate it.
        if (savedInstanceState == null) {
            showMarketOrder()
        }

        // Assigned before any observer is registered, because the observers' callbacks use
        // viewBinding.
        viewBinding = setDataBindingContentView(R.layout.activity_order_input)
        setSystemBarsStyle(viewBinding.root)
        viewBinding.also {
            it.viewModel = viewModel
            it.lifecycleOwner = this
            it.title.text = (viewModel.getClientOrderType()?.displayedType ?: OrderDisplayType.MARKET)
                .title(this, orderDirection)
            it.keypad.viewBinder = KeypadViewBinder(viewModel::onDigitInput, viewModel::onDeleteClick)
        }

        // Tied to this activity's lifecycle, so results are only delivered while it is at least
        // started.
        supportFragmentManager.setFragmentResultListener("ORDER_TYPE_SELECTION", this, ::onOrderTypeBundleResult)

        // Events unwrapped to null by getContentIfNotHandled trigger nothing.
        viewModel.orderClickEvent.observe(this) { it?.getContentIfNotHandled()?.let(::showOrderTypeSelectionScreen) }
        viewModel.overlay.observe(this) { it?.getContentIfNotHandled()?.let(::showOverlay) }
        viewModel.keypadSeparator.observe(this, ::onKeypadSeparatorChanged)

        // In the retry alert, ACTION reloads and CANCEL closes the screen. Any other outcome
        // leaves the screen as it is.
        viewModel.loadError.observe(this) {
            it?.getContentIfNotHandled()?.let { limit ->
                manageCoroutine {
                    when (showErrorAlert(limit, AlertStyle.Retry)) {
                        AlertAction.ACTION -> loadData()
                        AlertAction.CANCEL -> finish()
                        else -> {}
                    }
                }
            }
        }

        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        analyticsManager.sendEvent(AnalyticsEvents.OrderInputOpened(security.id))

        // repeatOnLifecycle starts the block on each resume and cancels it on pause, so the quote
        // subscription runs only while the screen is resumed.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuotes()
            }
        }
    }

    /**
     * Sent on every resume, whereas OrderInputOpened is sent from onCreate.
     */
    override fun onResume() {
        super.onResume()
        analyticsManager.sendScreen(AnalyticsScreens.OrderInputScreen(orderDirection, security.id))
    }
}
