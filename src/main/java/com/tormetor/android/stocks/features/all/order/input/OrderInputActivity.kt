/*
 * Runs the order-entry screen for one security and direction, both read from the launching intent,
 * and renders it with Compose around OrderInputViewModel. The view model emits UI events (open
 * review, tick-size alert, order-type picker) and error events, which the activity turns into
 * activities, bottom sheets and dialogs. Results come back through an activity result launcher for
 * the review screen and fragment result listeners for the sheets, and are fed back into the view
 * model. While resumed, the activity streams market events from the view model's state source into
 * the view model itself, and it tracks order analytics at start, resume and abandonment.
 */
package com.tormetor.android.stocks.features.all.order.input

import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.os.BuildCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.analytics.manager.track
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.FunctionResultListener
import com.tormetor.android.stocks.common.app.alert.bottomsheet.BottomSheetAlertFragment
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.features.all.alert.detail.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.crypto.proptest.CryptoAdditionalAgreementDialogFragment
import com.tormetor.android.stocks.features.all.order.review.OrderReviewActivity
import com.tormetor.android.stocks.features.all.order.typeselector.OrderTypeSelectorBottomSheetFragment
import com.tormetor.android.stocks.features.all.transfer.deposit.landing.DepositLandingActivity
import com.tormetor.android.stocks.ui.theme.BuxTheme
import dagger.hilt.android.AndroidEntryPoint
import app.analytics.events.OrderAbandonedEvent
import app.analytics.events.OrderFlowInputEvent
import app.analytics.events.OrderStartedEvent
import app.analytics.events.TickSizeAlertCashErrorEvent
import app.analytics.events.TickSizeAlertEditPriceTapEvent
import app.analytics.events.TickSizeAlertUserPriceTapEvent
import androidx.core.os.bundleOf
import app.onboarding3.getParcelableExtraCompat
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.lifecycle.FragmentRefreshable
import state.CryptoAdditionalAgreementRequired
import app.state.Load
import app.state.OpenOrderType
import app.state.OrderInputState
import app.state.ReviewOrder
import app.state.TickAdjusted
import state.UiEvent

@AndroidEntryPoint
class OrderInputActivity : HiltInjectingActivity(29), FragmentRefreshable {

    /**
     * Injected by Hilt before onCreate's body runs, so it is usable in onCreate, onResume and the
     * listeners below.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Lazy, so a missing or null extra throws only on first access, which happens in onCreate at
     * the OrderStartedEvent tracking call and stops the screen there.
     */
    private val security: Security by lazy {
        requireNotNull(intent.getParcelableExtraCompat("EXTRA_SECURITY", Security::class.java)) {
            "Expected EXTRA_SECURITY to have non-null ${Security::class.simpleName}"
        }
    }

    /**
     * On older platforms a value of another type makes the safe cast yield null, so both branches
     * end in the same requireNotNull failure.
     */
    private val orderDirection: OrderDirection by lazy {
        // The typed getSerializableExtra overload is only used on newer platform versions
        val serializable = if (BuildCompat.isAtLeastT()) {
            intent.getSerializableExtra("EXTRA_ORDER_DIRECTION", OrderDirection::class.java)
        } else {
            intent.getSerializableExtra("EXTRA_ORDER_DIRECTION") as? OrderDirection
        }
        requireNotNull(serializable) {
            "Expected EXTRA_ORDER_DIRECTION to have non-null ${OrderDirection::class.simpleName}"
        }
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes while the
     * activity is recreated around it.
     */
    private val viewModel: OrderInputViewModel by viewModels()

    /**
     * Also used as the retry action of the load error dialog, so a retry and an external refresh
     * both reload through the view model.
     */
    override fun refresh() {
        viewModel.loadData()
    }

    /**
     * Handling results
     */
    private val orderReviewLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A placed order (or a refused one) ends the order input; a cancelled review returns
            // to it.
            if (it.resultCode != RESULT_CANCELED) {
                // Every result code other than RESULT_CANCELED is passed to this activity's caller
                // as RESULT_OK, with the review screen's data unchanged.
                setResult(RESULT_OK, it.data)
                finish()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The toolbar back action finishes without the OrderAbandonedEvent that the system back
        // callback below sends.
        setContent {
            BuxTheme {
                OrderInputScreen(
                    onBackClick = { finish() },
                    onTopUpClick = {
                        startActivity(DepositLandingActivity.createIntent(this@OrderInputActivity, false))
                    },
                    viewModel = viewModel
                )
            }
        }

        // Register for results listener for selecting an order type
        supportFragmentManager.setFragmentResultListener(
            "ORDER_TYPE_SELECTION",
            this
        ) { _, bundle ->
            // A dismissal posts the arguments back under the same key, without a chosen type.
            bundle.getParcelable<ClientOrderType>(OrderTypeSelectorBottomSheetFragment.ORDER_TYPE_SELECTION_VALUE)
                ?.let(viewModel::onOrderTypeSelected)
        }

        // The safe calls skip null values and null results of take(), so only a taken event is
        // dispatched.
        viewModel.eventsView.observe(this) { it?.take()?.observe() }

        viewModel.errorEventsView.observe(this) {
            // Only the two listed error types produce a dialog; any other taken error is ignored.
            when (val error = it?.take()) {
                CryptoAdditionalAgreementRequired -> showCryptoAdditionalAgreementDialog()
                is Load -> showRetryDialog(error.httpError)
            }
        }

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Sent on each onCreate, including recreation after a configuration change.
        analyticsManager.track(OrderStartedEvent(security.id))

        lifecycleScope.launch {
            // Collection starts on every resume and is cancelled on pause, so market events reach
            // the view model only while the screen is in the foreground.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.stateSource.observeState().collect { viewModel.onMarketEvent(it) }
            }
        }

        onBackPressedDispatcher.addCallback(this) {
            analyticsManager.track(OrderAbandonedEvent(security.id))
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Tracked on every resume, so returning from a cancelled review or from the deposit screen
        // counts again.
        analyticsManager.track(OrderFlowInputEvent(orderDirection, security.id))
    }

    private fun UiEvent.observe() {
        when (this) {
            is ReviewOrder -> {
                // The direction comes from this activity's own extras; every other extra is taken
                // from the ReviewOrder event.
                val intent = Intent(this@OrderInputActivity, OrderReviewActivity::class.java)
                intent.putExtra("EXTRA_SECURITY", security)
                intent.putExtra("EXTRA_ORDER_CONFIGURATION", orderConfiguration)
                intent.putExtra("EXTRA_USER_INPUT", input)
                intent.putExtra("EXTRA_ORDER_DIRECTION", orderDirection)
                intent.putExtra("EXTRA_LIMIT_PRICE", limitPrice)
                intent.putExtra("EXTRA_CLIENT_ORDER_TYPE", orderType)
                intent.putExtra("EXTRA_TRADING_ITEM", tradingItem)
                intent.putExtra("EXTRA_ASSET_INFO", assetInfo)
                orderReviewLauncher.launch(intent)
            }
            is TickAdjusted -> {
                // Registered before the sheet is shown and re-registered on each TickAdjusted
                // event; a new listener for the same key replaces the previous one.
                this@OrderInputActivity.supportFragmentManager.setFragmentResultListener(
                    "BOTTOM_SHEET_REQUEST",
                    this@OrderInputActivity,
                    FunctionResultListener { alertResult: AlertResult ->
                        if (alertResult == AlertResult.ACTION) {
                            analyticsManager.track(TickSizeAlertUserPriceTapEvent(security.id))
                            // Accepting the alert writes the tick-adjusted value as the amount
                            // input; the order action is then emitted only if the current state
                            // enables Next, otherwise a cash error is tracked instead.
                            viewModel.onInput(tickAdjustedAsString, "AMOUNT")
                            if ((viewModel.state.value as? OrderInputState)?.enableNext == true) {
                                viewModel.emitOrderAction()
                            } else {
                                analyticsManager.track(TickSizeAlertCashErrorEvent(viewModel.security.id))
                            }
                        } else {
                            // Any result other than ACTION, including a dismissal, is tracked as
                            // choosing to edit the price.
                            analyticsManager.track(TickSizeAlertEditPriceTapEvent(security.id))
                        }
                    }
                )
                // The four texts are resolved with this activity as context before being passed as
                // plain strings in the arguments.
                val bottomSheet = BottomSheetAlertFragment().apply {
                    arguments = Bundle().apply {
                        putString("ARGS_TITLE", this@OrderInputActivity.unbox(title))
                        putString("ARGS_DESCRIPTION", this@OrderInputActivity.unbox(body))
                        putString("ARGS_LEFT_BUTTON", this@OrderInputActivity.unbox(leftButton))
                        putString("ARGS_RIGHT_BUTTON", this@OrderInputActivity.unbox(rightButton))
                    }
                }
                bottomSheet.show(supportFragmentManager, "TAG_BOTTOM_SHEET_ALERT")
            }
            is OpenOrderType -> {
                // Created through the fragment factory rather than its constructor, so whatever
                // factory is installed on this activity builds it.
                val orderTypeSelectorBottomSheetFragment = fragmentFactory
                    .instantiate(classLoader, OrderTypeSelectorBottomSheetFragment::class.java.name) as OrderTypeSelectorBottomSheetFragment
                // The list is copied into an ArrayList so it can go into the bundle; the chosen
                // type returns through the ORDER_TYPE_SELECTION listener registered in onCreate.
                orderTypeSelectorBottomSheetFragment.arguments = bundleOf(
                    Pair("ORDER_DIRECTION", this@OrderInputActivity.orderDirection),
                    Pair("SELECTED_DISPLAY_TYPE", chosenType),
                    Pair("DISPLAY_TYPES", ArrayList(clientOrderTypes))
                )
                orderTypeSelectorBottomSheetFragment.apply {
                    show(supportFragmentManager, "OrderTypeSelectorBottomSheetFragment")
                }
            }
        }
    }

    /**
     * The alert is awaited in the lifecycle scope, so the coroutine is cancelled if the activity
     * is destroyed while the alert is open.
     */
    private fun showRetryDialog(httpError: HttpError) {
        lifecycleScope.launch {
            when (showErrorAlert(httpError, AlertStyle.Retry)) {
                // ACTION reloads the data, CANCEL closes the screen, and any other result leaves
                // the screen as it is.
                AlertResult.ACTION -> refresh()
                AlertResult.CANCEL -> finish()
                else -> Unit
            }
        }
    }

    /**
     * Shown under a fixed tag; no result is read back here.
     */
    private fun showCryptoAdditionalAgreementDialog() {
        val fragment = fragmentFactory
            .instantiate(classLoader, CryptoAdditionalAgreementDialogFragment::class.java.name) as CryptoAdditionalAgreementDialogFragment
        fragment.show(supportFragmentManager, "CRYPTO_ADDITIONAL_AGREEMENT_TAG")
    }

}
