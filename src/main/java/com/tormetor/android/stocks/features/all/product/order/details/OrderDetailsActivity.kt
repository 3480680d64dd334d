/*
 * Shows the details of one security order passed in the intent under "ORDER", and lets the user
 * cancel it. onCreate reads the order, hands it to dataController, and binds the layout, adapter
 * and header. onResume renders the order, then installs an eventHandler that re-renders on status
 * or forex-quote events; onPause clears that handler. populateOrderDetails always reads
 * dataController.order as the current order and rebuilds the full row list. A cancel goes from the
 * confirmation dialog to cancelOrder, which shows a loading fragment; the status event handler
 * later finishes that fragment with the outcome.
 */
package com.tormetor.android.stocks.features.all.product.order.details

import android.content.Intent
import android.os.Bundle
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.app.alert.AlertResult
import com.tormetor.android.stocks.common.app.alert.AlertStyle
import com.tormetor.android.stocks.common.app.alert.AlertUtils
import com.tormetor.android.stocks.common.app.loading.FullLoadingFragment
import com.tormetor.android.stocks.common.app.showRetryableError
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.order.SecurityOrder
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.utils.extension.order.displayTitleOrPlain
import com.tormetor.android.stocks.common.utils.extension.order.displayValue
import com.tormetor.android.stocks.common.utils.extension.order.estimatedTotal
import com.tormetor.android.stocks.common.utils.extension.order.isBasic
import com.tormetor.android.stocks.common.utils.extension.order.isLimitOrder1d
import com.tormetor.android.stocks.common.utils.extension.order.statusText
import com.tormetor.android.stocks.common.utils.extension.order.averagePrice
import com.tormetor.android.stocks.common.utils.extension.order.statusDisplay
import com.tormetor.android.stocks.common.utils.extension.order.titleText
import com.tormetor.android.stocks.common.utils.extension.order.totalExecutedValue
import com.tormetor.android.stocks.common.utils.extension.order.totalShares
import com.tormetor.android.stocks.common.utils.extension.unbox
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.formatDecimal
import com.tormetor.android.stocks.features.all.order.review.HiltInjectingActivity
import com.tormetor.android.stocks.features.all.portfolio.widget.DetailsButtonItem
import com.tormetor.android.stocks.features.all.portfolio.widget.KeyValueRowItem
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioId
import com.tormetor.android.stocks.features.all.renravo.resolveColor
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.binding.ToolbarContentBinding2
import ui.header.HeaderAnimator
import ui.header.HeaderViewModel
import app.onboarding3.getParcelableExtraCompat
import identity.Identifiable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.tormetor.android.stocks.common.app.setDataBindingContentView
import com.tormetor.android.stocks.common.app.setSystemBarsStyle
import app.money.format.MoneyFormatter
import org.joda.time.DateTime
import java.math.BigDecimal
import javax.inject.Inject

class OrderDetailsActivity : HiltInjectingActivity(8) {

    /**
     * These three lateinit bindings are assigned in onCreate, before anything else in this class
     * reads them.
     */
    lateinit var viewBinder: OrderDetailsBindings
    lateinit var headerViewBinder: HeaderViewModel
    lateinit var viewBinding: ToolbarContentBinding2

    /**
     * Shared with the screen as the holder of the current order, the event handler and the update
     * and quote sources.
     */
    @Inject
    lateinit var dataController: OrderDetailsDataController

    /**
     * Lazy, so it is built on first use at setAdapter in onCreate, when numberFormats is read. The
     * two method references wire the delete-button and shares-row clicks back into this activity.
     */
    private val adapter by lazy {
        OrderDetailsActionDelegates(numberFormats, this, ::showCancelOrderConfirmation, ::onSharesClick)
    }

    /**
     * Mirrors the last rendered order; populateOrderDetails overwrites it from
     * dataController.order on each render.
     */
    lateinit var securityOrder: SecurityOrder

    @Inject
    lateinit var numberFormats: MoneyFormatter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val securityOrder = intent.getParcelableExtraCompat("ORDER", SecurityOrder::class.java)
        // A missing or null extra throws IllegalArgumentException here, so the screen cannot open
        // without an order.
        require(securityOrder != null) { "Expected ORDER to have non-null ${SecurityOrder::class.simpleName}" }
        this.securityOrder = securityOrder
        // The controller needs the order before any render or quote observation reads it.
        dataController.order = this.securityOrder
        viewBinder = OrderDetailsBindings()
        headerViewBinder = HeaderViewModel()
        viewBinding = setDataBindingContentView<ToolbarContentBinding2>(this, R.layout.activity_order_details) {
            helper = this@OrderDetailsActivity.viewBinder
            setViewModel(this@OrderDetailsActivity.headerViewBinder)
        }
        setSystemBarsStyle(this, viewBinding.root, true)
        window.statusBarColor = resolveColor(R.attr.colorBackground, theme)
        viewBinder.setAdapter(adapter)
        setSupportActionBar(viewBinding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        HeaderAnimator(viewBinding.appBar, viewBinding.title, viewBinding.subtitle, viewBinding.toolbar, viewBinding.recyclerView)
                .startAnimation()
        // Forex quotes of the order's pair are applied while the screen is resumed.
        lifecycleScope.launch { repeatOnLifecycle(Lifecycle.State.RESUMED) { dataController.observeForexQuotes() } }
    }

    override fun onPause() {
        super.onPause()
        // With no handler, events that arrive while paused do not re-render or touch the loading
        // fragment.
        dataController.eventHandler = null
    }

    override fun onResume() {
        super.onResume()
        // Renders from the current controller state before the handler is installed, so the screen
        // is up to date on return.
        populateOrderDetails()

        dataController.eventHandler = { event ->
            when (event) {
                is OrderStatusChanged -> {
                    // The tag is present only after cancelOrder showed the loading fragment;
                    // otherwise the safe cast yields null and finishLoading is skipped.
                    val fullLoadingFragment = supportFragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG") as? FullLoadingFragment
                    // A pending or completed cancellation finishes loading as success, an
                    // execution finishes it as not cancelled, and any other state only re-renders.
                    when(event.orderUpdate.securityOrder.order.orderState) {
                        OrderState.CANCELLATION_PENDING, OrderState.CANCELLED -> {
                            populateOrderDetails()
                            fullLoadingFragment?.finishLoading(getString(R.string.order_cancellation_loading_cancelled), true)
                        }
                        OrderState.EXECUTED -> {
                            populateOrderDetails()
                            fullLoadingFragment?.finishLoading(getString(R.string.order_cancellation_loading_not_cancelled), false)
                        }
                        else -> populateOrderDetails()
                    }

                }
                is OrderForexQuoteChanged -> populateOrderDetails()
            }
        }
        // If dataController.order was null, populateOrderDetails returned early and this restores
        // the order from onCreate; otherwise it writes back the same order just read.
        dataController.order = securityOrder
        dataController.orderUpdateSource.isEnabled = true
        // Seeds the quote source with the quote carried by the order.
        dataController.forexQuoteSource.set(securityOrder.forexQuote)
    }



    /**
     * Builds the rows in display order from the current order and replaces the adapter's list,
     * then refreshes the header texts.
     */
    private fun populateOrderDetails() {

        // With no order in the controller, the previous list and header stay unchanged.
        val securityOrder = dataController.order ?: return
        this.securityOrder = securityOrder

        val items = mutableListOf<Identifiable>()

        // Orders in any of these states can no longer be cancelled
        val statuses = arrayOf(OrderState.CANCELLATION_PENDING, OrderState.CANCELLED, OrderState.EXECUTED, OrderState.REJECTED, OrderState.EXPIRED)
        val currentStatus = securityOrder.order.orderState

        // The delete button needs both a non-terminal state and the order's own cancellable flag.
        val showDeleteButtons = currentStatus !in statuses && securityOrder.order.isCancellable

        val order = securityOrder.order
        val executions = order.partialExecutions
        val orderedShares = order.quantity
        val orderedCash = order.cashAmount
        // Share orders show executed of ordered shares, e.g. 3 of 10. Cash orders show executed of
        // ordered cash instead. An order with neither value gets no summary row.
        if (orderedShares != null) {
            val executed = order.totalShares() ?: BigDecimal.ZERO
            val isExecuted = executed > BigDecimal.ZERO
            val statusText = statusText(this, order)
            val shortSharesInfo = getString(R.string.order_details_order_trades_executed,
                    numberFormats.formatDecimal(executed), numberFormats.formatDecimal(orderedShares))
            items.add(SharesListItem(isExecuted, statusText, shortSharesInfo))
        } else if (orderedCash != null) {
            // The trade values are summed and placed in orderedCash's currency and decimals; e.g.
            // trades of 40 and 60 on an order of 200 show 100 of 200. No executions gives zero.
            val executedByTrades = if (!executions.isNullOrEmpty()) {
                val sum = executions.fold(BigDecimal.ZERO) { acc, execution -> acc + execution.tradeValue.amount }
                BigMoney(orderedCash.currency, orderedCash.decimals, sum)
            } else {
                BigMoney(orderedCash.currency, orderedCash.decimals, BigDecimal.ZERO)
            }
            val executed = executedByTrades.amount.signum() > 0
            // The cash branch always uses the one in-progress status text, whatever the order
            // state.
            val statusText = getString(R.string.order_details_order_order_status_cash_in_progress)
            val shortAmountInfo = getString(
                    R.string.order_details_order_trades_executed,
                    numberFormats.format(executedByTrades) {},
                    numberFormats.format(orderedCash) {})
            items.add(SharesListItem(executed, statusText, shortAmountInfo))
        }
        items.add(KeyValueRowItem(getString(R.string.order_details_order_type), unbox(order.type.displayTitleOrPlain(order.direction))))
        val expireDate = order.expireDate
        // Expiry appears only for CREATED or PENDING orders. A date whose day-of-year and year
        // match today gets the today prefix and the monthYear pattern; any other date uses
        // monthName.
        if (expireDate != null && (currentStatus == OrderState.CREATED || currentStatus == OrderState.PENDING)) {
            val value = when (expireDate.dayOfYear to expireDate.year) {
                DateTime.now().let { it.dayOfYear to it.year } -> getString(R.string.order_limit_review_today) + " " + numberFormats.monthYear().print(expireDate)
                else -> numberFormats.monthName().print(expireDate)
            }
            items.add(KeyValueRowItem(getString(R.string.order_details_valid_until), value))
        }
        val limitPrice = order.price
        // A null totalShares counts as zero, so the limit price shows only while nothing has
        // executed. Otherwise the average price row is used when averagePrice is non-null.
        if ((order.totalShares()?.signum() ?: 0) == 0 && order.type.isLimitOrder1d() && limitPrice != null) {
            items.add(KeyValueRowItem(getString(R.string.order_details_limit_price), numberFormats.format(limitPrice) {}))
        } else {
            order.averagePrice()?.let { totalValue ->
                val text = getString(if (order.direction == OrderDirection.BUY) {
                    // BigDecimal equality also compares scale, so a total of 1.0 picks the average
                    // label while 1 picks the single-price label.
                    if (order.totalShares() == BigDecimal.ONE) {
                        R.string.order_details_buy_price
                    } else {
                        R.string.order_details_avg_buy_price
                    }
                } else {
                    if (order.totalShares() == BigDecimal.ONE) {
                        R.string.order_details_sell_price
                    } else {
                        R.string.order_details_avg_sell_price
                    }
                })
                items.add(KeyValueRowItem(text, numberFormats.formatMoney(totalValue)))
            }
        }
        if (order.type.isBasic() && (currentStatus == OrderState.PENDING || currentStatus == OrderState.CREATED)) {
            // Basic pending orders are expected to have at least one execution window; indexing an
            // empty one throws.
            val executionWindow = order.executionWindows[0].windowStart
            val executionDateString = getString(R.string.order_details_basic_order_execution_time_format,
                    numberFormats.dayMonth().print(executionWindow), numberFormats.time().print(executionWindow))
            items.add(KeyValueRowItem(getString(R.string.order_details_basic_order_executes_on), executionDateString))
        }
        val tobEstimate = order.tobEstimate
        val feeEstimate = order.feeEstimate
        if (currentStatus == OrderState.EXECUTED) {
            // Each execution uses its user-currency value when present, else its trade value. The
            // emptiness check matters because reduce throws on an empty list.
            val orderValue = if (!executions.isNullOrEmpty()) {
                executions.map { execution -> execution.tradeValueInUserCurrency ?: execution.tradeValue }
                        .reduce { acc: BigMoney, execution: BigMoney -> execution + acc }
            } else {
                null
            }
            if (orderValue != null) {
                items.add(KeyValueRowItem(getString(R.string.order_details_order_order_value), numberFormats.format(orderValue) {}))
            }
            items.add(KeyValueRowItem(getString(R.string.order_details_fee), numberFormats.format(feeEstimate) {}))
            // totalExecutedValue sums the executions' tax amounts.
            if (order.totalExecutedValue()?.let { it.amount.signum() > 0 } == true) {
                order.totalExecutedValue()?.let { tax ->
                    items.add(KeyValueRowItem(getString(R.string.order_details_tax), numberFormats.formatMoney(tax)))
                }
            }
            if (tobEstimate != null) {
                items.add(KeyValueRowItem(getString(R.string.order_details_belgium_tax), numberFormats.format(tobEstimate) {}))
            }
        } else {
            // Orders that are not executed show estimates instead of actual values.
            if (order.type.isLimitOrder1d()) {
                val estimatedValue = order.estimatedTotal()
                val estimatedPrice = if (estimatedValue != null) {
                    // With a quote, a BUY estimate goes through exchangeWith and any other
                    // direction through exchangeToEur. Without a quote the raw estimate is shown.
                    // A null estimate still adds the row with an empty value.
                    val estimatedValueInForex = securityOrder.forexQuote?.let { quote ->
                        (if (order.direction == OrderDirection.BUY) estimatedValue.exchangeWith(quote) else estimatedValue.exchangeToEur(quote)).exchangedAmount
                    } ?: estimatedValue
                    numberFormats.format(estimatedValueInForex) {}
                } else {
                    ""
                }
                items.add(KeyValueRowItem(getString(R.string.order_details_estimated_value), estimatedPrice))
            }
            items.add(KeyValueRowItem(getString(R.string.order_details_fee), numberFormats.format(feeEstimate) {}))
            val taxEstimate = order.taxEstimate
            // A null or non-positive tax estimate adds no row.
            if (taxEstimate != null && taxEstimate.amount.signum() > 0) {
                items.add(KeyValueRowItem(getString(R.string.order_details_estimated_tax), numberFormats.formatMoney(taxEstimate)))
            }
            if (tobEstimate != null) {
                items.add(KeyValueRowItem(getString(R.string.order_details_estimated_belgium_tax), numberFormats.format(tobEstimate) {}))
            }
        }
        items.add(KeyValueRowItem(getString(R.string.order_details_placed_date), numberFormats.timeWithSeconds().print(order.createdDate)))
        items.add(KeyValueRowItem(getString(R.string.order_details_order_number_title), order.orderNumber.toString()))
        // Adds spacing at the end of the detail rows, as is done again after the buttons.
        items.add(PortfolioId(resources.getDimension(R.dimen.margin_large).toInt()))

        // A cancellable order gets a button passing true and no disclaimer. A basic CREATED or
        // PENDING order that fails the first check gets a button passing false, with a disclaimer
        // naming its type.
        if (showDeleteButtons) {
            items.add(DetailsButtonItem(getString(R.string.order_details_delete_button), "", true))
        } else if (order.type.isBasic()
                && (currentStatus == OrderState.CREATED || currentStatus == OrderState.PENDING)) {
            val orderType = order.type.titleText(this, order.direction)
            items.add(DetailsButtonItem(getString(R.string.order_details_delete_button),
                    getString(R.string.order_details_basic_order_cancellation_disclaimer, orderType), false))
        }

        items.add(PortfolioId(resources.getDimension(R.dimen.margin_large).toInt()))
        // Assigning the list replaces every row on each render.
        adapter.items = items

        headerViewBinder.title = securityOrder.stockName
        // The subtitle and description come from the order's own display helpers, unboxed into the
        // header model.
        headerViewBinder.subtitle = unbox(securityOrder.order.displayValue(numberFormats))
        headerViewBinder.description = unbox(securityOrder.order.statusDisplay())
    }

    /**
     * Only the ACTION result starts the cancellation; any other result is ignored.
     */
    private fun showCancelOrderConfirmation() = AlertUtils.showAlertDialog(
            this,
            R.string.order_details_delete_alert_title,
            R.string.order_details_delete_alert_message,
            AlertStyle.Confirmation(R.string.common_yes, R.string.common_no)
    ) { result ->
        when (result) {
            AlertResult.ACTION -> cancelOrder()
            else -> {
            }
        }
    }

    private fun onSharesClick() {
        val order = securityOrder.order
        val executionDetailsIntent = Intent(this, ExecutionDetailsActivity::class.java)
        // The extra carries the inner order, not the SecurityOrder, under the same "ORDER" key.
        executionDetailsIntent.putExtra("ORDER", order)
        startActivity(executionDetailsIntent)
    }

    private fun cancelOrder() {
        // Built through the activity's fragmentFactory, with the cancelling text passed as an
        // argument.
        val loadingFragment = fragmentFactory.instantiate(classLoader, FullLoadingFragment::class.java.name) as FullLoadingFragment
        loadingFragment.arguments = Bundle().apply {
            putInt("loading_text_arg", R.string.order_cancellation_loading_cancelling)
        }

        // Registered before the fragment is shown, and tied to this activity's lifecycle; a result
        // under this key triggers a status check.
        supportFragmentManager.setFragmentResultListener("FULL_LOADING_REQUEST", this) { _, _ ->
            lifecycleScope.launch { dataController.checkOrderStatus() }
        }
        // The tag is how the status event handler and the error path below find this fragment
        // again.
        loadingFragment.show(supportFragmentManager, "LOADING_FRAGMENT_TAG")

        lifecycleScope.launch {
            try {
                // A successful request does not finish the loading here; the outcome arrives later
                // as an OrderStatusChanged event. An HttpError ends the loading as not cancelled
                // and offers a retry.
                dataController.orderEventSource.cancelOrder(securityOrder.order.id)
            } catch (error: HttpError) {
                (supportFragmentManager.findFragmentByTag("LOADING_FRAGMENT_TAG") as? FullLoadingFragment)?.finishLoading(getString(R.string.order_cancellation_loading_not_cancelled), false)
                showRetryableError(error)
            }
        }
    }
}
