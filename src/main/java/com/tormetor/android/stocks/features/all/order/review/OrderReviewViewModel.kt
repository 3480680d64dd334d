/*
 * Holds the state of the order review screen and places the order. The security, configuration,
 * input, direction, limit price, type and trading item are read from SavedStateHandle at
 * construction. loadData submits the ex-ante cost to the backend, then buildState recomputes
 * price, shares, tax, fee, forex rate and value into a Loaded on state. Live quotes rewrite the
 * saved security or configuration and trigger a rebuild. The document download and placeOrder set
 * flags and rebuild around their network calls, so the UI shows their progress, while one-shot
 * outcomes go out as Event values on dialogs and feeDoc.
 */
package com.tormetor.android.stocks.features.all.order.review

import androidx.compose.ui.text.buildAnnotatedString
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.FennoTiaApi
import api.FennoTiaApi2
import app.money.format.LocalizedFormatter
import app.onboarding3.ConfigKeys
import app.state.ForexEvent
import app.state.MarketEvent
import app.state.QuoteEvent
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.OrderConfiguration
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderRequest
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.format.currency.format as formatCurrency
import com.tormetor.android.stocks.crm.CrmEventListener
import com.tormetor.android.stocks.crm.LeanplumManagerImpl
import com.tormetor.android.stocks.features.all.order.OrderCalculator2
import com.tormetor.android.stocks.features.all.order.TotalCash
import com.tormetor.android.stocks.features.all.order.TotalQuantity
import com.tormetor.android.stocks.features.all.order.input.OrderInputUseCase
import com.tormetor.android.stocks.features.all.order.review.usecase.OrderReviewUseCase
import com.tormetor.android.stocks.features.all.order.review.usecase.PlaceOrderTimeout
import event.Event
import fennotia.ExAnteCostOrderRequestBody
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Reviews the order built on the order input: its price, quantity, fee, stock exchange tax and
 * ex-ante cost document, and places it. The order's parts come in through the saved state, under
 * the extras the order input puts in the intent.
 */
internal class OrderReviewViewModel(
    val savedStateHandle: SavedStateHandle,
    val jobIdlingResource: JobIdlingResource,
    private val useCase: OrderReviewUseCase,
    val orderInputRepository: OrderInputUseCase,
    private val orderCalculator: OrderCalculator2,
    private val formatter: LocalizedFormatter,
    private val fennoTiaApi: FennoTiaApi,
    private val fennoTiaDocApi: FennoTiaApi2,
    val crmManager: CrmEventListener,
) : ViewModel() {

    /**
     * getStateFlow needs an initial value, taken from the same key; requireNotNull throws
     * IllegalArgumentException when the extra is absent, so the view model cannot be built without
     * it.
     */
    val securityFlow: StateFlow<Security> = savedStateHandle.getStateFlow("EXTRA_SECURITY", requireNotNull(savedStateHandle.get<Security>("EXTRA_SECURITY")))
    val orderConfigurationFlow: StateFlow<OrderConfiguration> =
        savedStateHandle.getStateFlow("EXTRA_ORDER_CONFIGURATION", requireNotNull(savedStateHandle.get<OrderConfiguration>("EXTRA_ORDER_CONFIGURATION")))
    /**
     * Unlike the two flows, these values are read once and stay fixed for the life of the view
     * model; only the security and configuration follow live prices.
     */
    private val userInput: UserInput = requireNotNull(savedStateHandle["EXTRA_USER_INPUT"])
    private val direction: OrderDirection = requireNotNull(savedStateHandle["EXTRA_ORDER_DIRECTION"])
    /**
     * A missing limit price is allowed: null makes price() use the live offer or bid.
     */
    private val limitPrice: BigMoney? = savedStateHandle["EXTRA_LIMIT_PRICE"]
    private val orderType: ClientOrderType = requireNotNull(savedStateHandle["EXTRA_CLIENT_ORDER_TYPE"])
    private val tradingItem: TradingItem = requireNotNull(savedStateHandle["EXTRA_TRADING_ITEM"])

    /**
     * Starts as ReviewStateLoaded.INSTANCE; the first Loaded appears when buildState runs from
     * loadData.
     */
    private val mutableState = MutableStateFlow<ReviewState>(ReviewStateLoaded.INSTANCE)
    val state: StateFlow<ReviewState> = mutableState.asStateFlow()

    private val dialogEvents = MutableLiveData<Event<ReviewStateBase>>()
    val dialogs: LiveData<Event<ReviewStateBase>> = dialogEvents

    /**
     * Carries both the opened ex-ante document and the result of placeOrder (OrderConfirmed or
     * ReviewStateDismissed.CONFIRMED).
     */
    val feeDocEvents = MutableLiveData<Event<ReviewActionBase>>()
    val feeDoc: LiveData<Event<ReviewActionBase>> = feeDocEvents

    /** Set once the backend has taken the ex-ante cost of this order: the document can be read. */
    private var exAnteCostAvailable = false
    /**
     * Both flags are copied into every Loaded by buildState, so each change to them is followed by
     * a buildState call to reach the UI.
     */
    private var isPlacingOrder = false
    private var isDownloadingPdf = false

    fun isExAnteCostAvailable() = exAnteCostAvailable

    /** The price the order is checked at: the limit price, or the offer to buy and the bid to sell. */
    private fun price(): BigMoney = limitPrice ?: when (direction) {
        // Example: a buy with no limit price on a security quoted bid 9.98 and offer 10.02 is
        // checked at 10.02.
        OrderDirection.BUY -> securityFlow.value.offer
        OrderDirection.SELL -> securityFlow.value.bid
    }

    /**
     * The input type picks the field: a Shares input fills quantity and leaves cashAmount null,
     * and a Cash input does the reverse.
     */
    private fun exAnteRequest() = ExAnteCostOrderRequestBody(
        isin = securityFlow.value.id,
        quantity = (userInput as? UserInput.Shares)?.value,
        cashAmount = (userInput as? UserInput.Cash)?.value,
        price = limitPrice,
    )

    /**
     * Rebuilds the review at the current prices. The ex-ante cost is asked for once; an order that
     * the cash no longer covers raises NotEnoughCash.
     */
    fun loadData() {
        val job = viewModelScope.launch {
            // A failed submission leaves the flag false, so the next loadData asks again; after a
            // success the submission is skipped.
            if (!exAnteCostAvailable) {
                exAnteCostAvailable = try {
                    fennoTiaApi.submitFennoTiaByType(securityType(), tradingItem.tradingType.name, exAnteRequest())
                    true
                } catch (e: HttpError) {
                    // Only HttpError is caught here: the review still builds, just without the
                    // ex-ante cost row.
                    false
                }
            }
            // Runs after the submission, so the ex-ante cost row is already on the first Loaded
            // when the backend accepted it.
            buildState()
        }
        // The launched job is handed to the idling resource, so whatever waits on it also waits
        // for this load.
        jobIdlingResource.track(job)
    }

    /**
     * A security with no type is sent as EQTY.
     */
    private fun securityType() = securityFlow.value.securityType?.name ?: "EQTY"

    /** The order value in euro: the cash of a cash order, or the shares at the exchanged price. */
    private fun orderValue(): BigMoney = when (userInput) {
        is UserInput.Cash -> userInput.value
        is UserInput.Shares -> price().exchangeWith(orderConfigurationFlow.value.forexQuote).exchangedAmount.multiplyBy(userInput.value)
    }

    /**
     * Recomputes every displayed figure from the current flows and flags and writes a new Loaded;
     * it is called after each price change and each change to isPlacingOrder or isDownloadingPdf.
     */
    private fun buildState() {
        val configuration = orderConfigurationFlow.value
        val security = securityFlow.value
        val price = price()
        val fee = tradingItem.fee
        val outcome = orderCalculator.createOrder(configuration, orderType, price, userInput, configuration.availableQuantity, fee)
        // An invalid outcome posts NotEnoughCash but does not stop the build: the screen still
        // shows the figures at the new price.
        if (!outcome.isValid) dialogEvents.value = Event(NotEnoughCash(outcome))

        // A TotalCash outcome supplies the order value; otherwise orderValue() computes it from
        // the input, e.g. 4 shares at an exchanged 25.00 give 100.00.
        val orderValue: BigMoney = (outcome as? TotalCash)?.totalCost ?: orderValue()
        val feeAmount = fee.apply(orderValue)
        // For a cash order the share count exists only when the calculator returned a
        // TotalQuantity; null leaves out the shares row.
        val shares: BigDecimal? = when (userInput) {
            is UserInput.Shares -> userInput.value
            is UserInput.Cash -> (outcome as? TotalQuantity)?.totalQuantity
        }
        val items = buildList {
            add(Regular(BoxedString.Simple(R.string.market_order_label_price), BoxedString.Plain(formatCurrency(formatter, price))))
            // The count is shown without trailing zeros: 2.500 shows as 2.5 and 3.000 as 3.
            if (shares != null) {
                add(
                    Regular(
                        BoxedString.Simple(if (userInput is UserInput.Cash) R.string.order_review_label_est_shares else R.string.market_order_label_shares),
                        BoxedString.Plain(shares.stripTrailingZeros().toPlainString())
                    )
                )
            }
            // The tax row exists only when the configuration has a rate. Example: a value of
            // 1234.56 at rate 0.0035 gives 4.32096, rounded up at the value's 2 decimals to 4.33,
            // and the label shows the rate as 0.35%.
            configuration.tobRate?.let { rate ->
                val tob = orderValue.copy(amountField = orderValue.amount.multiply(rate).setScale(orderValue.decimals, RoundingMode.UP))
                add(
                    TobTax(
                        BoxedString.WithArguments(R.string.order_review_estimated_belgium_tax, rate.movePointRight(2).stripTrailingZeros().toPlainString() + "%"),
                        BoxedString.Plain(formatCurrency(formatter, tob))
                    )
                )
            }
            add(Regular(BoxedString.Simple(R.string.market_order_label_fee), BoxedString.Plain(formatCurrency(formatter, feeAmount))))
            val forexQuote = configuration.forexQuote
            // The rate row appears only when the forex quote is between two different currencies;
            // it shows the ask on a buy and the bid on a sell.
            if (!forexQuote.isSameCurrency()) {
                add(
                    Regular(
                        BoxedString.Plain("${forexQuote.baseCurrency}/${forexQuote.quoteCurrency}"),
                        BoxedString.Plain((if (direction == OrderDirection.BUY) forexQuote.ask else forexQuote.bid).amount.toPlainString())
                    )
                )
            }
            // The ex-ante cost row needs the backend to have taken the cost in loadData;
            // isDownloadingPdf switches its icon to a spinner.
            if (exAnteCostAvailable) add(FennoTia(BoxedString.Simple(R.string.market_order_label_transaction_cost), isDownloadingPdf))
        }
        // Only a buy entered as cash counts; together with isCrypto this sets
        // hasCryptoCashDisclaimer.
        val isCashBuy = userInput is UserInput.Cash && direction == OrderDirection.BUY
        mutableState.value = Loaded(
            header = OrderReviewHeader(
                securityName = security.name,
                valueLabel = BoxedString.Simple(R.string.market_order_label_estimated_value),
                orderValue = buildAnnotatedString { append(formatCurrency(formatter, orderValue)) },
            ),
            hasCryptoDisclaimer = security.isCrypto(),
            hasCryptoCashDisclaimer = security.isCrypto() && isCashBuy,
            infoText = BoxedString.Simple(R.string.order_review_info),
            submitButtonLabel = BoxedString.Simple(
                if (direction == OrderDirection.BUY) R.string.order_review_place_buy_market else R.string.order_review_place_sell_market
            ),
            disclaimerText = BoxedString.WithArguments(R.string.order_review_label_crypto_disclaimer_cash_buy_v2, formatCurrency(formatter, feeAmount)),
            isPlacingOrder = isPlacingOrder,
            isDownloadingPdf = isDownloadingPdf,
            items = items,
        )
    }

    /** A live quote or forex quote: the review follows the prices. */
    fun onOrderInputStateChanged(event: MarketEvent) {
        // Writing to a key of savedStateHandle updates the StateFlow that getStateFlow returned
        // for it, so the following buildState reads the new quote.
        when (event) {
            is QuoteEvent -> savedStateHandle["EXTRA_SECURITY"] = securityFlow.value.withQuote(event.quote)
            is ForexEvent -> savedStateHandle["EXTRA_ORDER_CONFIGURATION"] = orderConfigurationFlow.value.copy(forexQuote = event.forexQuote)
        }
        // A rebuild happens only while a Loaded is showing; quotes that arrive earlier just update
        // the saved values that the first load reads.
        if (mutableState.value is Loaded) buildState()
    }

    /** The ex-ante cost row: downloads the cost document. */
    fun onFennoTiaClick() = requestFennoTiaDoc()

    /**
     * Downloads the ex-ante cost document. It rebuilds with the spinner on, fetches the document
     * for the same request loadData submitted, posts its byte stream on feeDoc, then rebuilds with
     * the spinner off. An HttpError posts ReviewStateIdle on dialogs instead of the document.
     */
    fun requestFennoTiaDoc() {
        val job = viewModelScope.launch {
            isDownloadingPdf = true
            buildState()
            try {
                val body = fennoTiaDocApi.getFennoTiaBySecurityType(securityType(), tradingItem.tradingType.name, exAnteRequest())
                feeDocEvents.value = Event(ExAnteOpenDocument(body.byteStream()))
            } catch (e: HttpError) {
                dialogEvents.value = Event(ReviewStateIdle.INSTANCE)
            }
            isDownloadingPdf = false
            buildState()
        }
        jobIdlingResource.track(job)
    }

    /**
     * Places the order and waits for its first status. A placed order opens the confirmation; a
     * rejected one the rejected dialog.
     */
    suspend fun placeOrder() {
        // A second call while the first is suspended in useCase.placeOrder returns at once,
        // without placing a second order.
        if (isPlacingOrder) return
        isPlacingOrder = true
        // This rebuild disables the confirm button before the request is sent.
        buildState()
        val security = securityFlow.value
        val orderValue = orderValue()
        // The fee amount for this order's value is sent with the request; OrderConfirmed below
        // gets the trading item's fee itself.
        val fee = tradingItem.fee.apply(orderValue)
        val request = OrderRequest(tradingItem.tradingType, direction, security.id, security.securityType, limitPrice, fee, userInput)
        try {
            val update = useCase.placeOrder(request)
            // A REJECTED first status posts ReviewStateDismissed.CONFIRMED, and any other status
            // posts OrderConfirmed. buyOrderOf100 holds for a buy whose value amount is at least
            // 100: 99.99 gives false and 100.00 gives true.
            feeDocEvents.value = Event(
                if (update.securityOrder.order.orderState == OrderState.REJECTED) ReviewStateDismissed.CONFIRMED
                else OrderConfirmed(
                    securityOrder = update.securityOrder,
                    security = security,
                    tag = update.tag,
                    cashAmount = (userInput as? UserInput.Cash)?.value,
                    fee = tradingItem.fee,
                    buyOrderOf100 = direction == OrderDirection.BUY && orderValue.amount >= BigDecimal(100),
                )
            )
        } catch (e: PlaceOrderTimeout) {
            // A timeout without a message gives an empty string.
            dialogEvents.value = Event(Timeout(BoxedString.Plain(e.message.orEmpty())))
        } catch (e: HttpError) {
            dialogEvents.value = Event(
                when (e.errorCode) {
                    // The error code picks the dialog: ORDER_001 a balance dialog, ORDER_002 the
                    // intraday limit with its read-more link from crmManager, and any other code
                    // the generic dialog.
                    INSUFFICIENT_BALANCE -> InsufficientBalance(BoxedString.Simple(R.string.market_order_error_dialog_big_fluctuation_title), e)
                    INTRADAY_LIMIT -> IntraDayLimit((crmManager as LeanplumManagerImpl).resolveValue(ConfigKeys.intradayLimitReadMoreLink) as String)
                    else -> PlaceOrderGeneric(e)
                }
            )
        } finally {
            // finally runs after success and after any failure, so the flag is cleared and the
            // button is enabled again whatever happened.
            isPlacingOrder = false
            buildState()
        }
    }

    /**
     * These codes are compared with HttpError.errorCode in placeOrder.
     */
    companion object {
        /** The backend's answer when the cash does not cover the order at execution. */
        const val INSUFFICIENT_BALANCE = "ORDER_001"

        /** The backend's answer when the instrument's intraday limit is reached. */
        const val INTRADAY_LIMIT = "ORDER_002"
    }
}

/** The confirm button: places the order. */
internal suspend fun onConfirmClickBlock(viewModel: OrderReviewViewModel) = viewModel.placeOrder()
