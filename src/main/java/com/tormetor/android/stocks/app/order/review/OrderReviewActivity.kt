/*
 * Shows the review step of a stock order before it is placed, with the order data passed in
 * through intent extras by newIntent. Those extras are repacked into a bundle that seeds the view
 * model, which loads data, follows quotes and reports one-shot events through two observed
 * streams. Error events become alert dialogs, most of which close the screen through a
 * shared-element-aware finish. Other events open the fee schedule in a web view or move on to the
 * confirmation screen. Reloading and screen analytics happen on every resume, and back navigation
 * is refused while an order is being placed.
 */
package com.tormetor.android.stocks.app.order.review

import analytics.AnalyticsEvents2.OrderReviewScreen
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.transition.AutoTransition
import android.transition.Fade
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.domain.UserPresentableException
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.app.StocksActivity
import com.tormetor.android.stocks.app.alert.AlertAction.ACTION
import com.tormetor.android.stocks.app.alert.AlertAction.CANCEL
import com.tormetor.android.stocks.app.alert.AlertStyle.Retry
import com.tormetor.android.stocks.app.alert.AlertStyle.Simple
import com.tormetor.android.stocks.app.order.confirmation.OrderConfirmationActivity
import com.tormetor.android.stocks.app.webview.WebViewActivity
import com.tormetor.android.stocks.domain.model.money.BigMoney
import com.tormetor.android.stocks.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.domain.model.order.OrderDirection
import com.tormetor.android.stocks.domain.model.order.TradingItem
import com.tormetor.android.stocks.domain.model.order.UserInput
import com.tormetor.android.stocks.domain.model.security.Security
import databinding.ActivityOrderReviewBinding
import dialogs.AlertDialogs
import extensions.setDataBindingContentView
import extensions.setSystemBarsStyle
import extensions.unbox
import kotlinx.coroutines.launch
import loading.Loadable
import orderreview.OrderEvent.FeeSchedule
import orderreview.OrderEvent.OrderPlaced
import orderreview.OrderEvent.Rejected
import orderreview.OrderReviewEvent.HttpErrorEvent
import orderreview.OrderReviewEvent.InsufficientBalance
import orderreview.OrderReviewEvent.IntraDayLimit
import orderreview.OrderReviewEvent.LoadDataError
import orderreview.OrderReviewEvent.NotEnoughCash
import orderreview.OrderReviewEvent.Timeout
import orderreview.OrderReviewViewModel
import orderreview.OrderReviewViewModelFactory
import orderreview.OrderSharedElementCallback
import viewmodel.AssistedViewModelFactory

class OrderReviewActivity : StocksActivity(), Loadable {

    companion object {

        /**
         * These keys are used both to write extras in newIntent and as the bundle keys handed to
         * the view model factory, so renaming one side alone breaks the lookup.
         */
        private const val EXTRA_SECURITY = "EXTRA_SECURITY"
        private const val EXTRA_ORDER_CONFIGURATION = "EXTRA_ORDER_CONFIGURATION"
        private const val EXTRA_USER_INPUT = "EXTRA_USER_INPUT"
        private const val EXTRA_ORDER_DIRECTION = "EXTRA_ORDER_DIRECTION"
        private const val EXTRA_LIMIT_PRICE = "EXTRA_LIMIT_PRICE"
        private const val EXTRA_CLIENT_ORDER_TYPE = "EXTRA_CLIENT_ORDER_TYPE"
        private const val EXTRA_TRADING_ITEM = "EXTRA_TRADING_ITEM"

        /**
         * Limit price is the only nullable argument; the view model bundle likewise passes the
         * limit price, and also the order direction, without a null check.
         */
        fun newIntent(
            context: Context,
            security: Security,
            orderConfiguration: OrderConfiguration,
            userInput: UserInput,
            orderDirection: OrderDirection,
            limitPrice: BigMoney?,
            clientOrderType: ClientOrderType,
            tradingItem: TradingItem
        ) = Intent(context, OrderReviewActivity::class.java).apply {
            putExtra(EXTRA_SECURITY, security)
            putExtra(EXTRA_ORDER_CONFIGURATION, orderConfiguration)
            putExtra(EXTRA_USER_INPUT, userInput)
            // Order direction is read back with getSerializableExtra, so this call resolves to the
            // Serializable overload, unlike the other extras.
            putExtra(EXTRA_ORDER_DIRECTION, orderDirection)
            putExtra(EXTRA_LIMIT_PRICE, limitPrice)
            putExtra(EXTRA_CLIENT_ORDER_TYPE, clientOrderType)
            putExtra(EXTRA_TRADING_ITEM, tradingItem)
        }
    }

    /**
     * Set from outside this class and must be ready before the first access to viewModel, because
     * the factory below is built lazily from it.
     */
    lateinit var viewModelFactory: OrderReviewViewModelFactory
    private lateinit var viewBinding: ActivityOrderReviewBinding
    /**
     * Lazy because resources can only be read once the activity is attached; the value comes from
     * an integer resource and is used for every transition set up below.
     */
    private val transitionDuration: Long by lazy {
        resources.getInteger(R.integer.animation_duration_fast).toLong()
    }

    lateinit var analyticsManager: AnalyticsManager

    /**
     * The factory runs on first access to viewModel, which happens in onCreate during binding.
     * Every required extra is checked with requireNotNull, so a caller that skips newIntent fails
     * with an IllegalArgumentException naming the missing key.
     */
    private val viewModel: OrderReviewViewModel by viewModels {
        AssistedViewModelFactory(
            viewModelFactory,
            this,
            bundleOf(
                EXTRA_SECURITY to requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_SECURITY)) {
                    "Expected $EXTRA_SECURITY to have non-null ${Parcelable::class.java.simpleName}"
                },
                EXTRA_ORDER_CONFIGURATION to requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_ORDER_CONFIGURATION)) {
                    "Expected $EXTRA_ORDER_CONFIGURATION to have non-null ${Parcelable::class.java.simpleName}"
                },
                EXTRA_LIMIT_PRICE to intent.getParcelableExtra<Parcelable>(EXTRA_LIMIT_PRICE),
                EXTRA_USER_INPUT to requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_USER_INPUT)) {
                    "Expected $EXTRA_USER_INPUT to have non-null ${Parcelable::class.java.simpleName}"
                },
                EXTRA_ORDER_DIRECTION to intent.getSerializableExtra(EXTRA_ORDER_DIRECTION),
                EXTRA_CLIENT_ORDER_TYPE to requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_CLIENT_ORDER_TYPE)) {
                    "Expected $EXTRA_CLIENT_ORDER_TYPE to have non-null ${Parcelable::class.java.simpleName}"
                },
                EXTRA_TRADING_ITEM to requireNotNull(intent.getParcelableExtra<Parcelable>(EXTRA_TRADING_ITEM)) {
                    "Expected $EXTRA_TRADING_ITEM to have non-null ${Parcelable::class.java.simpleName}"
                }
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // The binding gets this activity as lifecycle owner so that LiveData in the layout updates
        // only while the activity is active.
        viewBinding = setDataBindingContentView(R.layout.activity_order_review) {
            lifecycleOwner = this@OrderReviewActivity
            dashboardInformationViewModel = viewModel
        }

        setSystemBarsStyle(viewBinding.root)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.o(true)

        setupTransitions()
        // Transitions are configured before the shared element callback is attached, and the
        // confirm button is handed to it together with the launching intent.
        setEnterSharedElementCallback(OrderSharedElementCallback(intent, viewBinding.confirmButton))

        // When getContentIfNotHandled yields null, the observer returns early, so only the events
        // it returns lead to a dialog or navigation.
        viewModel.orderError.observe(this, Observer {
            val event = it?.getContentIfNotHandled() ?: return@Observer
            when (event) {
                is HttpErrorEvent -> launch {
                    showErrorAlert(event.httpError)

                    finishAfterTransition()
                }
                is InsufficientBalance -> showInsufficientBalanceError(event)
                is IntraDayLimit -> showIntraDayAlert(event.link)
                is LoadDataError -> showLoadDataError(event)
                is Timeout -> showTimeoutError(event)
                is NotEnoughCash -> showNotEnoughCashAlert()
            }
        })

        // Unlike the error branch, Rejected is matched as a single object rather than by type,
        // since it carries no data.
        viewModel.orderEvent.observe(this, Observer {
            val event = it?.getContentIfNotHandled() ?: return@Observer
            when (event) {
                is FeeSchedule -> onFeeScheduleClick(event.link)
                is OrderPlaced -> showOrderConfirmation(event)
                Rejected -> showRejectedError()
            }
        })

        // repeatOnLifecycle starts the quote subscription each time the activity reaches RESUMED
        // and cancels it when the activity drops below that state, so quotes are not followed
        // while paused.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.subscribeToQuoteUpdates()
            }
        }
    }

    /**
     * Both the data reload and the analytics screen event run on every resume, so returning from
     * the fee schedule web view reloads the data and sends the screen event again.
     */
    override fun onResume() {
        super.onResume()

        loadData()

        analyticsManager.sendScreen(OrderReviewScreen(viewModel.orderDirection, viewModel.security.id))
    }

    override fun onBackPressed() {
        if (viewModel.isPlacingOrder) return  // Going back is blocked while the order is being placed
        super.onBackPressed()
    }

    override fun loadData() {
        viewModel.loadData()
    }

    /**
     * Retry maps to ACTION and reloads, CANCEL closes the screen, and any other result leaves the
     * screen open without reloading.
     */
    private fun showLoadDataError(event: LoadDataError) {
        launch {
            when (showErrorAlert(event.httpError, Retry)) {
                ACTION -> loadData()
                CANCEL -> finishAfterTransition()
                else -> Unit
            }
        }
    }

    /**
     * Skipped while an order is being placed, so this alert cannot interrupt placement; dismissing
     * it closes the screen.
     */
    private fun showNotEnoughCashAlert() {
        if (viewModel.isPlacingOrder) return

        AlertDialogs.showAlert(
                activity = this,
                title = R.string.market_order_error_dialog_not_enough_cash_title,
                message = R.string.market_order_error_dialog_big_fluctuation_title,
                style = Simple(R.string.market_order_error_dialog_button)
        ) {
            finishAfterTransition()
        }
    }

    /**
     * The boxed string is unboxed into the user-facing message and the original exception is kept
     * as the cause; only CANCEL closes the screen.
     */
    private fun showInsufficientBalanceError(event: InsufficientBalance) {
        launch {
            val exception = UserPresentableException(
                unbox(event.boxedString),
                event.exception
            )

            val action = showErrorAlert(
                exception = exception,
                style = Simple(R.string.market_order_error_dialog_button),
                title = getString(R.string.market_order_error_dialog_not_enough_cash_title),
            )

            if (action == CANCEL) finishAfterTransition()
        }
    }

    /**
     * The result is set before finishing so that the caller receives RESULT_OK; the confirmation
     * activity is started first so that it replaces this screen.
     */
    private fun showOrderConfirmation(event: OrderPlaced) {
        val intent = OrderConfirmationActivity.newIntent(
            this,
            event.securityOrder.order,
            event.security,
            event.tag,
            event.cashAmount
        )

        startActivity(intent)
        setResult(Activity.RESULT_OK)
        finishAfterTransition()
    }

    private fun onFeeScheduleClick(feeScheduleUrl: String) {
        startActivity(WebViewActivity.newIntent(this, feeScheduleUrl))
    }

    private fun showRejectedError() {
        AlertDialogs.showAlert(
            activity = this,
            title = R.string.order_error_dialog_rejected_title,
            message = R.string.order_error_dialog_rejected_message,
            style = Simple(R.string.market_order_error_dialog_button)
        ) {
            finishAfterTransition()
        }
    }

    /**
     * The alert shows a link button that opens the given URL, and its completion block sets result
     * code 2 before closing.
     */
    private fun showIntraDayAlert(limitUrl: String) {
        val title = getString(R.string.market_order_error_intraday_limit_title)
        val message = getString(R.string.market_order_error_intraday_limit_description)
        val buttonText = getString(R.string.market_order_error_intraday_limit_got_it)
        val linkButtonText = getString(R.string.market_order_error_intraday_limit_read_more)

        AlertDialogs.showLeanplumAlertFragment(
            activity = this,
            title = title,
            message = message,
            buttonText = buttonText,
            showLinkButton = true,
            linkButtonText = linkButtonText,
            url = limitUrl
        ) {
            setResult(2)
            finishAfterTransition()
        }
    }

    /**
     * The title is an empty string and the button label comes from the event. CANCEL reports
     * RESULT_CANCELED and closes, while any other action leaves the screen open.
     */
    private fun showTimeoutError(event: Timeout) {
        launch {
            val exception = UserPresentableException(unbox(event.boxedString))
            val action = showErrorAlert(exception = exception, style = Simple(event.buttonText), title = "")

            if (action == CANCEL) {
                setResult(Activity.RESULT_CANCELED)
                finishAfterTransition()
            }
        }
    }

    /**
     * The status and navigation bar backgrounds are excluded from the fade so that the system bars
     * stay steady. The same fade serves entering and returning, and one AutoTransition serves both
     * directions of the shared element move.
     */
    private fun setupTransitions() {
        val fade = Fade().apply {
            excludeTarget(android.R.id.statusBarBackground, true)
            excludeTarget(android.R.id.navigationBarBackground, true)

            duration = transitionDuration
            interpolator = AccelerateDecelerateInterpolator()
        }

        window.enterTransition = fade
        window.returnTransition = fade

        val sharedElementEnterTransition = AutoTransition().apply {
            duration = transitionDuration
        }

        window.sharedElementEnterTransition = sharedElementEnterTransition
        window.sharedElementReturnTransition = sharedElementEnterTransition
    }
}
