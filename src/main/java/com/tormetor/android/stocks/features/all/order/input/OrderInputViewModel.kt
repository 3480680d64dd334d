/*
 * Runs the order entry screen for buying or selling one security. Every editable input is kept
 * under a SavedStateHandle key and read back as a state flow, and `state` combines those flows
 * into InitialState, a MarketOrderInputState or a LimitOrderInputState. loadData writes
 * ORDER_TYPE, TRADING_ITEM and RESPONSE in that order. The keypad, chip, toggle and focus handlers
 * write AMOUNT, QUANTITY, TRADING_ITEM and SELECTED_VIEW, and onMarketEvent rewrites RESPONSE with
 * fresh quotes. Each emission asks OrderCalculator2 for an outcome and turns it into the value
 * line, the error texts and the enabled state of the next button. emitOrderAction turns the same
 * input into a one-shot ReviewOrder or TickAdjusted event.
 */
package com.tormetor.android.stocks.features.all.order.input

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.analytics.manager.AnalyticsManager
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.ClientOrderType
import com.tormetor.android.stocks.common.domain.model.order.Fee
import com.tormetor.android.stocks.common.domain.model.order.FractionalMarketContent
import com.tormetor.android.stocks.common.domain.model.order.Limit1DContent
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.TradingItem
import com.tormetor.android.stocks.common.domain.model.order.TradingType
import com.tormetor.android.stocks.common.domain.model.order.UserInput
import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.test.idling.JobIdlingResource
import com.tormetor.android.stocks.common.utils.extension.order.isBasic
import com.tormetor.android.stocks.common.utils.extension.order.isLimitOrder1d
import com.tormetor.android.stocks.common.utils.extension.order.isMarket
import com.tormetor.android.stocks.common.utils.format.FormatStyle
import com.tormetor.android.stocks.common.utils.format.currency.format as formatCurrency
import com.tormetor.android.stocks.common.utils.format.currency.formatMoney
import com.tormetor.android.stocks.common.utils.format.decimal.formatNumber
import com.tormetor.android.stocks.common.utils.format.decimal.format as formatDecimal
import com.tormetor.android.stocks.common.utils.format.nocurrency.format as formatNoCurrency
import com.tormetor.android.stocks.common.utils.format.percentage.PercentageFormatOptions
import com.tormetor.android.stocks.features.all.order.Cash
import com.tormetor.android.stocks.features.all.order.EmptyCash
import com.tormetor.android.stocks.features.all.order.EmptyQuantity
import com.tormetor.android.stocks.features.all.order.LowerLimitOutcome
import com.tormetor.android.stocks.features.all.order.MaxQuantity
import com.tormetor.android.stocks.features.all.order.Maximum
import com.tormetor.android.stocks.features.all.order.MinimumFractionalAmount
import com.tormetor.android.stocks.features.all.order.MinimumQuantity
import com.tormetor.android.stocks.features.all.order.MinimumRemainder
import com.tormetor.android.stocks.features.all.order.OrderCalculator2
import com.tormetor.android.stocks.features.all.order.ShareLimit
import com.tormetor.android.stocks.features.all.order.TotalCash
import com.tormetor.android.stocks.features.all.order.TotalQuantity
import com.tormetor.android.stocks.features.all.order.TradingTypeDataStorage
import com.tormetor.android.stocks.features.all.order.limitPriceStep
import com.tormetor.android.stocks.features.all.order.ValueLimit
import com.tormetor.android.stocks.features.all.order.input.model.OpenOverlay
import com.tormetor.android.stocks.features.all.order.input.model.OrderInputResponse
import com.tormetor.android.stocks.features.all.order.input.model.SelectedView
import com.tormetor.android.stocks.user.core.UserSessionStorage
import app.ui.inputfilter.OnceValue
import kotlinx.coroutines.flow.combine
import app.money.format.LocalizedFormatter
import java.math.BigDecimal
import java.math.RoundingMode
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import textutils.formatTextWithSign
import prefs.CryptoPropAgreementAcceptedObserver
import app.prefs.OrderInputTip
import screenstate.InitialState
import state.CryptoAdditionalAgreementRequired
import state.UiEvent
import app.state.LimitOrderInputState
import app.state.Load
import app.state.MarketOrderInputState
import app.state.OpenOrderType
import app.state.PercentageChip
import app.state.ReviewOrder
import app.state.TickAdjusted
import app.state.ForexEvent
import app.state.MarketEvent
import app.state.QuoteEvent

/**
 * Screen data is not kept in plain fields. The typed text, the chosen order type, the trading
 * item, the focused field and the loaded response all sit under handle keys, so writing a key is
 * what updates the screen.
 */
class OrderInputViewModel(
    private val handle: SavedStateHandle,
    private val jobIdlingResource: JobIdlingResource,
    val stateSource: OrderInputUseCase,
    private val formatter: LocalizedFormatter,
    private val orderBuilder: OrderCalculator2,
    private val userPreferences: UserSessionStorage,
    private val orderDataSource: TradingTypeDataStorage,
    val analyticsManager: AnalyticsManager,
) : ViewModel() {

    /**
     * Required navigation argument. requireNotNull throws at construction when
     * EXTRA_ORDER_DIRECTION is absent, so the view model cannot exist without a direction.
     */
    val direction = requireNotNull(handle.get<OrderDirection>("EXTRA_ORDER_DIRECTION"))
    /**
     * Raw keypad text in the current locale's decimal separator, starting at "0". It holds the
     * cash amount in cash mode and the limit price for a limit order. The init block rewrites it
     * when the separator changes.
     */
    private val amountFlow = handle.getStateFlow("AMOUNT", "0")
    /**
     * Raw share or coin quantity text, also starting at "0" and written in the locale separator.
     */
    private val quantityFlow = handle.getStateFlow("QUANTITY", "0")
    private val selectedOrderType = handle.getStateFlow<ClientOrderType?>("ORDER_TYPE", null)
    /**
     * Null until loadData succeeds. While it is null, `state` stays InitialState and most handlers
     * return early.
     */
    private val response = handle.getStateFlow<OrderInputResponse?>("RESPONSE", null)
    private val selectedTradingItem = handle.getStateFlow<TradingItem?>("TRADING_ITEM", null)

    /**
     * Only matters for limit orders: it picks whether the keypad edits the price (AMOUNT) or the
     * quantity.
     */
    private val selectedView = handle.getStateFlow("SELECTED_VIEW", SelectedView.AMOUNT)

    /**
     * Recomputes the whole screen whenever any of the six flows changes. The array form of combine
     * is used, so each slot is cast back by position and the casts must follow the argument order.
     * stateIn keeps the upstream running for 5 seconds after the last collector leaves and starts
     * from InitialState.
     */
    val state: StateFlow<Any> = combine(
        selectedOrderType,
        selectedTradingItem,
        selectedView,
        response,
        amountFlow,
        quantityFlow
    ) { values ->
        val order = values[0] as ClientOrderType?
        val tradingItem = values[1] as TradingItem?
        val view = values[2] as SelectedView
        val response = values[3] as OrderInputResponse?
        val amount = values[4] as String
        val quantity = values[5] as String
        // Until RESPONSE is written, every input change ends here with InitialState.
        if (response == null) return@combine InitialState

        // The outcome is built from the flows' current `.value`s, not from the combined values
        // above. It is null when no order type or trading item is selected, or when the displayed
        // type is neither basic, market nor a 1-day limit.
        val orderOutcome = this@OrderInputViewModel.response.value?.let { currentResponse ->
            val type = selectedOrderType.value ?: return@let null
            val item = selectedTradingItem.value ?: return@let null

            val fee = item.fee

            val baseValue = type.displayedType

            // Basic and market orders price against the quote: the offer for a buy, the bid for a
            // sell.
            val baseQuantity = if (baseValue.isBasic() || baseValue.isMarket()) {
                when (direction) {
                    OrderDirection.BUY -> security.offer
                    OrderDirection.SELL -> security.bid
                }
            } else if (baseValue.isLimitOrder1d()) {
                val offer = security.offer
                val price = formatter.parseBigMoney(offer.decimals, amountFlow.value, offer.currency)
                price
            } else {
                return@let null
            }

            // The input kind follows the trading item. In cash mode the amount is parsed as EUR
            // with 2 decimals. Otherwise the quantity text is parsed as a plain decimal.
            val userInput = if (isCashMode()) {
                UserInput.Cash(formatter.parseBigMoney(2, amountFlow.value, "EUR"))
            } else {
                UserInput.Shares(formatter.parseDecimal(quantityFlow.value))
            }
            orderBuilder.createOrder(
                currentResponse.orderConfiguration,
                type,
                baseQuantity,
                userInput,
                currentResponse.orderConfiguration.availableQuantity,
                fee
            )
        }
        // The top-up hint is never shown for sells. For other directions it appears only when the
        // outcome says the input exceeds the quantity or cash that can be afforded.
        val showBuyingPowerHints =
            direction != OrderDirection.SELL && (orderOutcome is MaxQuantity || orderOutcome is Cash)
        // Maps the order-value outcome to an error text. The four total and empty outcomes produce
        // no error, and any other outcome, null included, also yields null.
        val orderValueBoxedString = when {
            orderOutcome is TotalCash -> null
            orderOutcome is TotalQuantity -> null
            orderOutcome is EmptyCash -> null
            orderOutcome is EmptyQuantity -> null
            // A crypto asset shows the maximum with its id as the unit. Other securities use a
            // plural resource whose count is the maximum truncated by toInt, so 2.7 selects the
            // form for 2 while the text shows the full 2.7.
            orderOutcome is MaxQuantity -> with(orderOutcome.maxQuantity) {
                val isCrypto = security.isCrypto()
                if (isCrypto) {
                    val code = security.id
                    val resId = when (direction) {
                        OrderDirection.BUY -> R.string.market_order_label_error_order_above_amount_limit
                        OrderDirection.SELL -> R.string.market_order_label_error_order_above_amount_limit_sell
                    }
                    BoxedString.WithArguments(resId, formatter.formatNumber(this) {
                        symbol = code
                    })
                } else {
                    val mainResId = when (direction) {
                        OrderDirection.BUY -> R.plurals.market_order_label_error_plural_v2
                        OrderDirection.SELL -> R.plurals.market_order_label_error_sell_plural_v2
                    }
                    BoxedString.Plural(mainResId, this.toInt(), formatDecimal(formatter, this))
                }
            }

            orderOutcome is Cash -> BoxedString.WithArguments(
                R.string.market_order_label_error_fractional_order_above_available_cash,
                formatter.formatMoney(orderOutcome.maxCash) {
                    style = FormatStyle.UserValue
                }
            )

            orderOutcome is ValueLimit -> BoxedString.WithArguments(
                R.string.market_order_label_error_order_above_value_limit,
                formatCurrency(formatter, orderOutcome.valueLimit)
            )

            // Crypto reuses the amount-limit wording. The limit is inserted through toString, not
            // through the formatter.
            orderOutcome is ShareLimit -> {
                val mainResId = if (security.isCrypto()) {
                    R.string.market_order_label_error_order_above_amount_limit
                } else {
                    R.string.market_order_label_error_order_above_share_limit
                }
                BoxedString.WithArguments(mainResId, orderOutcome.shareLimit.toString())
            }

            orderOutcome is MinimumFractionalAmount -> BoxedString.WithArguments(
                R.string.market_order_label_error_fractional_order_below_minimum,
                formatCurrency(formatter, orderOutcome.minimumFractional)
            )

            // Remainder errors share buildMinQuantityMessage with the sell branch of
            // MinimumQuantity below.
            orderOutcome is MinimumRemainder -> {
                val resId = R.string.market_order_label_error_fractional_order_below_minimum_remainder
                val plurals = R.plurals.market_order_label_error_fractional_shares_order_below_minimum_remainder_plural
                this.buildMinQuantityMessage(orderOutcome.minimumRemainder, resId, plurals)
            }

            // A buy below the minimum uses the fractional-minimum text, with the asset id as the
            // unit only for crypto. A sell uses the crypto-or-plural message from
            // buildMinQuantityMessage.
            orderOutcome is MinimumQuantity -> {
                if (direction == OrderDirection.BUY) {
                    BoxedString.WithArguments(
                        R.string.market_order_label_error_fractional_order_below_minimum,
                        formatter.formatNumber(orderOutcome.minimumQuantity) {
                            symbol = if (security.isCrypto()) security.id else null
                        }
                    )
                } else {
                    this.buildMinQuantityMessage(orderOutcome.minimumQuantity, R.string.market_order_label_error_sell_order_crypto_below_minimum, R.plurals.market_order_label_error_quantity_order_below_minimum_plural)
                }
            }

            else -> null
        }
        // Price errors are kept apart from value errors. A limit order shows them under different
        // fields, and a market order shows a price error only when there is no value error.
        val priceValueBoxedString = when (orderOutcome) {
            is LowerLimitOutcome -> BoxedString.WithArguments(
                R.string.market_order_label_error_limit_order_below_minimum,
                formatCurrency(formatter, orderOutcome.minimum)
            )

            is Maximum -> BoxedString.WithArguments(
                R.string.market_order_label_error_limit_order_above_maximum,
                formatCurrency(formatter, orderOutcome.max)
            )

            else -> null
        }
        // The value line shows the calculated total cost or quantity when the outcome carries one.
        // Otherwise it shows a zero placeholder. The zero-quantity form is used only in cash mode
        // when the previously emitted state was not a limit state, and zero EUR is used in every
        // other case.
        val output = when {
            orderOutcome is TotalCash -> formatter.formatMoney(orderOutcome.totalCost) {
                style = FormatStyle.UserValue
            }

            orderOutcome is TotalQuantity -> formatQuantity(orderOutcome.totalQuantity)

            orderOutcome is EmptyCash -> formatter.formatMoney(orderOutcome.totalCost) {
                style = FormatStyle.UserValue
            }

            orderOutcome is EmptyQuantity -> formatQuantity(orderOutcome.totalQuantity)

            this@OrderInputViewModel.state.value !is LimitOrderInputState && isCashMode() -> formatQuantity(BigDecimal.ZERO)
            else -> formatCurrency(formatter, BigMoney("EUR", 2, BigDecimal.ZERO))
        }
        // A buy shows the available cash. A sell shows the held quantity, with null counted as
        // zero and the asset id as the unit for crypto.
        val availableValue = when (direction) {
            OrderDirection.BUY -> formatCurrency(formatter, response.orderConfiguration.availableCash)
            OrderDirection.SELL -> {
                val availableQuantity = response.orderConfiguration.availableQuantity ?: BigDecimal.ZERO
                formatter.formatNumber(availableQuantity) {
                    symbol = if (security.isCrypto()) security.id else null
                }
            }
        }
        // Only non-crypto sells are labelled as available shares. Crypto sells and all buys use
        // the funds label.
        val availableLabel = BoxedString.Simple(
            when {
                direction == OrderDirection.SELL && !security.isCrypto() -> R.string.market_order_label_available_shares
                else -> R.string.market_order_label_available_funds_v2
            }
        )
        val securityName = response.security.name

        // A loaded response without a selected order type still gives InitialState.
        val orderType = order ?: return@combine InitialState

        // Only MARKET and LIMIT_ORDER_1D have screens here. Any other displayed type falls back to
        // InitialState.
        return@combine when (orderType.displayedType) {
            OrderDisplayType.MARKET -> {
                // Fractional means that the trading item's type passes isFractionalMarketOrder. No
                // item counts as not fractional.
                val isFractional = tradingItem?.tradingType?.let { isFractionalMarketOrder(it) } ?: false
                val contextualSecurity = when (direction) {
                    OrderDirection.BUY -> security.offer
                    OrderDirection.SELL -> security.bid
                }

                // The echoed input text follows the mode. Cash mode wraps the typed amount with
                // the euro symbol, placed where the locale puts currency. Crypto quantities get
                // the asset id after the number. Other quantities are shown as typed.
                val securityAmount = if (isCashMode()) {
                    // In cash mode the typed amount carries the euro symbol
                    formatTextWithSign(amount, formatter.currencySymbol("EUR"), formatter.formatStateView.value.isCurrencyAtStart)
                } else {
                    if (security.isCrypto()) {
                        formatTextWithSign(quantity, security.id, false)
                    } else {
                        quantity
                    }
                }

                // The currency sits at the start only when the locale places it there and the
                // field holds money, that is, the security is not crypto or cash mode is on.
                val isCurrencyAtStart = formatter.formatStateView.value.isCurrencyAtStart && (!security.isCrypto() || isCashMode())
                val forexQuote = response.orderConfiguration.forexQuote
                // A converted amount is shown only when the forex quote spans two currencies. A
                // buy converts the offer with exchangeWith, and a sell converts the bid with
                // exchangeToEur.
                val exchange = if (!forexQuote.isSameCurrency()) {
                    val exchange = if (direction == OrderDirection.BUY) {
                        contextualSecurity.exchangeWith(forexQuote)
                    } else {
                        contextualSecurity.exchangeToEur(forexQuote)
                    }
                    formatCurrency(formatter, exchange.exchangedAmount)
                } else {
                    null
                }
                val amountSecurity = formatCurrency(formatter, contextualSecurity)
                // The label's order matters: crypto wins over cash mode, and cash mode wins over
                // the default estimated-value label.
                val labelDetails = when {
                    security.isCrypto() -> BoxedString.Simple(R.string.market_order_label_estimated_amount)
                    isCashMode() -> BoxedString.Simple(R.string.order_review_label_est_shares)
                    else -> BoxedString.Simple(R.string.market_order_label_estimated_value)
                }
                // Decides whether the cash/shares toggle is shown.
                val fractionalBuyAllowed = isFractionalBuyAllowed(orderType)
                // Chips appear only for a fractional market order with a trading item. Each of the
                // four chips is kept only if an order built from that percentage comes out valid,
                // so chips that would be rejected are hidden.
                val percentageChips = if (tradingItem == null || !isFractional) emptyList() else {
                    val contextualSecurity = when (direction) {
                        OrderDirection.BUY -> security.offer
                        OrderDirection.SELL -> security.bid
                    }
                    // The quantity precision comes from the fractional market rules. Other item
                    // types use 0, so share quantities are cut to whole numbers.
                    val formatNumberExponent = (tradingItem as? FractionalMarketContent)?.rules?.quantityDecimalsNumber ?: 0
                    val fee = tradingItem.fee
                    chipPercentages.filter { percentageChip ->
                        val userInput = createUserInput(response, percentageChip.percentage, fee, formatNumberExponent)
                        val outcome = orderBuilder.createOrder(
                            response.orderConfiguration,
                            orderType,
                            contextualSecurity,
                            userInput,
                            response.orderConfiguration.availableQuantity,
                            fee
                        )
                        outcome.isValid
                    }
                }
                // Next is enabled only for a valid outcome, and a null outcome counts as invalid.
                // A value error takes precedence over a price error in the single error slot.
                return@combine MarketOrderInputState(
                    available = availableValue,
                    availableLabel = availableLabel,
                    enableNext = orderOutcome?.isValid == true,
                    showTopUp = showBuyingPowerHints,
                    separator = if (isFractional) formatter.formatStateView.value.decimalSeparator else "",
                    displayType = orderType.displayedType,
                    title = securityName,
                    currencyAtStart = isCurrencyAtStart,
                    forexValue = exchange,
                    securityValue = amountSecurity,
                    input = securityAmount,
                    valueLabel = labelDetails,
                    value = output,
                    showToggle = fractionalBuyAllowed,
                    chips = percentageChips,
                    error = orderValueBoxedString ?: priceValueBoxedString,
                )
            }

            // The decimal separator key is offered only while the price field is focused. The
            // price text carries the symbol of the bid's currency.
            OrderDisplayType.LIMIT_ORDER_1D -> {
                LimitOrderInputState(
                    available = availableValue,
                    availableLabel = availableLabel,
                    enableNext = orderOutcome?.isValid == true,
                    showTopUp = showBuyingPowerHints,
                    separator = if (view == SelectedView.AMOUNT) formatter.formatStateView.value.decimalSeparator else "",
                    title = securityName,
                    currencyAtStart = formatter.formatStateView.value.isCurrencyAtStart,
                    selectedView = view,
                    bid = formatCurrency(formatter, security.bid),
                    ask = formatCurrency(formatter, security.offer),
                    amountInput = formatTextWithSign(
                        amount,
                        formatter.currencySymbol(security.bid.currency),
                        formatter.formatStateView.value.isCurrencyAtStart
                    ),
                    quantityInput = quantity,
                    value = output,
                    errorAmount = priceValueBoxedString,
                    errorQuantity = orderValueBoxedString,
                )
            }

            else -> InitialState
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), InitialState)

    /**
     * Prefers the loaded response's security, which onMarketEvent keeps updated with live quotes.
     * Before loading it reads EXTRA_SECURITY, and requireNotNull throws if that is absent too.
     */
    val security: Security
        get() = response.value?.security ?: requireNotNull(handle.get<Security>("EXTRA_SECURITY"))

    /**
     * Receives HTTP load failures from loadData, wrapped in OnceValue.
     */
    private val _errorEvents = MutableLiveData<OnceValue<Any>>()
    val errorEventsView: LiveData<OnceValue<Any>> = _errorEvents

    /**
     * Carries navigation and dialog events: the order-type picker, the review screen and the
     * tick-size alert.
     */
    private val events = MutableLiveData<OnceValue<UiEvent>>()
    val eventsView: LiveData<OnceValue<UiEvent>> = events

    /**
     * Null until showOverlayIfNeeded decides that the tip overlay should open.
     */
    private val overlayFlow = MutableStateFlow<OpenOverlay?>(null)
    val shouldOpenOverlay: StateFlow<OpenOverlay?> = overlayFlow.asStateFlow()

    /**
     * True only when the selected trading item's type passes isFractionalAmountOrder. It is false
     * while no item is selected.
     */
    fun isCashMode() = selectedTradingItem.value?.tradingType?.let { isFractionalAmountOrder(it) }
        ?: false

    /**
     * && binds tighter than ||, so this is true for a limit state with the price field focused,
     * and also whenever cash mode is on.
     */
    fun isAmountInput(): Boolean = state.value is LimitOrderInputState && selectedView.value == SelectedView.AMOUNT || isCashMode()

    /**
     * This requires a buy and at least one trading type that passes isFractionalMarketOrder.
     */
    fun isFractionalBuyAllowed(order: ClientOrderType) = order.tradingTypes.any { tradingType -> isFractionalMarketOrder(tradingType.tradingType) } && direction == OrderDirection.BUY

    /**
     * Crypto is detected by securityType here, and the number gets the asset id as its unit. Other
     * securities get a bare number.
     */
    fun formatQuantity(amount: BigDecimal): String {
        val isCryptoSecurity = security.securityType == SecurityType.CRYPTO
        return formatter.formatNumber(amount) {
            symbol = if (isCryptoSecurity) security.id else null
        }
    }

    /**
     * When the locale's decimal separator changes, both stored inputs are rewritten so that "1,5"
     * becomes "1.5" and still parses. Emissions without a previous separator are skipped. Loading
     * starts only after this collector is launched.
     */
    init {
        viewModelScope.launch {
            formatter.formatStateView.collectLatest {
                val oldSeparator = it.previousSeparator ?: return@collectLatest
                val currentSeparator = it.decimalSeparator
                handle["AMOUNT"] = amountFlow.value.replace(oldSeparator, currentSeparator)
                handle["QUANTITY"] = quantityFlow.value.replace(oldSeparator, currentSeparator)
            }
        }
        loadData()
    }

    /**
     * Loads the security and its order configuration. Load order matters. ORDER_TYPE is written
     * first because findTradingItem reads selectedOrderType.value, and the handle's state flows
     * update as soon as a key is set. RESPONSE is written last, so state stays InitialState until
     * a type and an item are in place.
     */
    fun loadData() {
        // The launched job is handed to jobIdlingResource.
        val job = viewModelScope.launch {
            try {
                val tradingType = orderDataSource.getTradingItemType()
                val response = stateSource.loadOrder(security, direction)
                // The display type is chosen in order of precedence: a selection restored from the
                // handle, then the stored trading type mapped through orderDisplayTypeOf, then
                // MARKET.
                val order = selectedOrderType.value?.displayedType
                    ?: if (tradingType != null) orderDisplayTypeOf(tradingType) else OrderDisplayType.MARKET
                // The selection falls back to the first client type with that display type, then
                // to the last client type. It is null only when the response lists no client
                // types.
                val selectedOrder = selectedOrderType.value
                    ?: response.orderConfiguration.clientOrderTypes.firstOrNull { it.displayedType == order }
                    ?: response.orderConfiguration.clientOrderTypes.lastOrNull()

                // The cap counts as reached when no orders remain, for example max 5 with used 5
                // gives 0. A type without a count limit is never capped.
                val isCapReached = selectedOrder?.orderCountLimit
                    ?.let { it.max - it.used <= 0 }
                    ?: false

                // Once the order limit is used up, fall back to a market order
                val availableOrders = if (isCapReached) {
                    // This can be null when the response has no MARKET type, and null is then
                    // written as the order type.
                    response.orderConfiguration.clientOrderTypes.firstOrNull { it.displayedType == OrderDisplayType.MARKET }
                } else {
                    selectedOrder
                }

                handle["ORDER_TYPE"] = availableOrders
                // The current item's trading type wins over the stored one. findTradingItem reads
                // the ORDER_TYPE written just above.
                handle["TRADING_ITEM"] = findTradingItem(selectedTradingItem.value?.tradingType ?: tradingType)
                handle["RESPONSE"] = response
                // Read back after the writes, so it reflects a possible market fallback.
                val finalOrder = selectedOrderType.value?.displayedType ?: OrderDisplayType.MARKET

                // While this flag is set, the order-type picker opens once after loading, and only
                // when there is more than one type to choose from. The flag is cleared before the
                // event is sent.
                if (userPreferences.getFlag(CryptoPropAgreementAcceptedObserver)) {
                    if (response.orderConfiguration.clientOrderTypes.size > 1) {
                        userPreferences.setFlag(CryptoPropAgreementAcceptedObserver, false)
                        events.value = OnceValue(
                            OpenOrderType(
                                chosenType = finalOrder,
                                clientOrderTypes = response.orderConfiguration.clientOrderTypes
                            )
                        )
                    }
                }
                // The overlay decision uses fractional-buy eligibility of the type now selected.
                val isFractionalBuyAllowed = selectedOrderType.value?.let { isFractionalBuyAllowed(it) } ?: false
                showOverlayIfNeeded(isFractionalBuyAllowed)

            } catch (e: HttpError) {
                // The HTTP error code "ACCOUNT_004" becomes a CryptoAdditionalAgreementRequired
                // event, and every other HttpError becomes a Load event carrying the error. Other
                // exception types are not caught here.
                _errorEvents.value = if (e.errorCode == "ACCOUNT_004") OnceValue(
                    CryptoAdditionalAgreementRequired
                ) else OnceValue(Load(e))
            }
        }
        jobIdlingResource.track(job)
    }

    /**
     * Builds four chips, 25%, 50%, 75% and 100%, with labels formatted without decimals or sign.
     * The fractions are made from strings so they are exact. 100% is BigDecimal.ONE, which
     * createUserInput's equality test (scale-sensitive in BigDecimal) depends on.
     */
    private val chipPercentages: List<PercentageChip> = run {
        val chipPercentage: PercentageFormatOptions.() -> Unit = {
            decimalPlaces = 0
            showSign = false
        }
        PercentageChip(
            name = formatter.formatPercentage(
                BigDecimal(0.25.toString()),
                chipPercentage
            ), percentage = BigDecimal(0.25.toString())
        ).let { p1 ->
            PercentageChip(
                name = formatter.formatPercentage(
                    BigDecimal(0.5.toString()),
                    chipPercentage
                ), percentage = BigDecimal(0.5.toString())
            ).let { p2 ->
                PercentageChip(
                    name = formatter.formatPercentage(
                        BigDecimal(0.75.toString()),
                        chipPercentage
                    ), percentage = BigDecimal(0.75.toString())
                ).let { p3 ->
                    PercentageChip(
                        name = formatter.formatPercentage(
                            BigDecimal.ONE,
                            chipPercentage
                        ), percentage = BigDecimal.ONE
                    ).let { p4 -> listOf(p1, p2, p3, p4) }
                }
            }
        }
    }

    /**
     * An exact match is tried first, or isFractionalMarketOrder when the type is null. Any miss falls back to the
     * selected order's last trading type, and the result is null while no order is selected.
     */
    fun findTradingItem(tradingType: TradingType?) = when (tradingType) {
        // With no type given, the first fractional market trading type is taken.
        null -> {
            selectedOrderType.value?.tradingTypes?.firstOrNull { isFractionalMarketOrder(it.tradingType) }
        }

        // The fractional-quantity type only accepts an exact match. On a miss it goes straight to
        // the last-entry fallback, without the fractional-market fallback.
        TradingType.MARKET_FRACTIONAL_QUANTITY -> {
            selectedOrderType.value?.tradingTypes?.firstOrNull { it.tradingType == TradingType.MARKET_FRACTIONAL_QUANTITY }
        }

        else -> {
            // Any other type tries an exact match, then the first fractional market trading type.
            selectedOrderType.value?.tradingTypes?.firstOrNull { it.tradingType == tradingType } ?: selectedOrderType.value?.tradingTypes?.firstOrNull { isFractionalMarketOrder(it.tradingType) }
        }
    } ?: selectedOrderType.value?.tradingTypes?.lastOrNull()

    /**
     * Crypto shows the quantity with the asset id as its unit under resId. Other securities use
     * the plurals resource, with the count truncated by toInt: 1.5 picks the form for 1 and still
     * displays 1.5.
     */
    fun buildMinQuantityMessage(
        minimumRemainder: BigDecimal,
        resId: Int,
        plurals: Int,
    ): BoxedString {
        val remainder = if (security.isCrypto()) {
            BoxedString.WithArguments(
                resId,
                formatter.formatNumber(minimumRemainder) {
                    symbol = security.id
                }
            )
        } else {
            BoxedString.Plural(
                plurals,
                minimumRemainder.toInt(),
                formatDecimal(
                    formatter,
                    minimumRemainder
                )
            )
        }
        return remainder
    }

    /**
     * The tip opens at most once per set OrderInputTip flag, and only when the argument is true.
     * The flag is cleared synchronously, while the overlay value is set from a launched coroutine.
     */
    fun showOverlayIfNeeded(showBuyingPowerHints: Boolean) {
        if (userPreferences.getFlag(OrderInputTip) && showBuyingPowerHints) {
            viewModelScope.launch {
                overlayFlow.value = OpenOverlay(
                    security.isCrypto()
                )
            }
            userPreferences.setFlag(OrderInputTip, false)
        }
    }

    /**
     * Converts a chip percentage into input of the current mode. Cash mode with a sell is rejected
     * with IllegalArgumentException.
     */
    fun createUserInput(
        response: OrderInputResponse,
        percentage: BigDecimal,
        fee: Fee,
        quantityDecimals: Int
    ): UserInput {
        return if (isCashMode()) {
            if (direction == OrderDirection.SELL) {
                throw IllegalArgumentException("Market cash sell not supported yet")
            }
            // At 100% the fee on the full cash is subtracted, so the amount plus its fee stays
            // within the cash. Lower percentages simply scale the cash.
            val amount = if (percentage == BigDecimal.ONE) {
                response.orderConfiguration.availableCash
                    .let { money ->
                        money - fee.apply(money)
                    }
            } else {
                response.orderConfiguration.availableCash
                    .multiplyBy(percentage)
            }
            UserInput.Cash(amount)
        } else {
            // Sells take a fraction of the holdings, with null holdings counted as zero. Buys take
            // cash times the fraction divided by the offer price; that divide keeps the dividend's
            // scale. For example, 1000.00 * 0.5 = 500.000, and 500.000 / 150.00 = 3.333
            // (DOWN). setScale(quantityDecimals) has no rounding mode, so it throws
            // ArithmeticException when cash has nonzero digits beyond quantityDecimals.
            val amount = if (direction == OrderDirection.SELL) {
                val quantity = response.orderConfiguration.availableQuantity ?: BigDecimal.ZERO
                quantity.multiply(percentage)
            } else {
                response.orderConfiguration.availableCash.amount.setScale(quantityDecimals)
                    .multiply(percentage)
                    .divide(security.offer.amount, RoundingMode.DOWN)
            }

            // The scale is capped at quantityDecimals and rounded down. A sell of 7 held at 25%
            // gives 1.75. With quantityDecimals 0 that becomes 1, and with 4 it stays 1.75.
            return UserInput.Shares(
                amount.setScale(
                    amount.scale().takeIf { it <= quantityDecimals } ?: quantityDecimals,
                    RoundingMode.DOWN
                )
            )
        }
    }

    /**
     * Nothing is emitted until a response and an order type are loaded.
     */
    fun emitOrderAction() {
        val response = this.response.value ?: return
        val order = selectedOrderType.value ?: return

        val action: OnceValue<UiEvent> = when (order.displayedType) {
            OrderDisplayType.MARKET -> {
                // Parsed in the same way as the outcome in `state`: EUR with 2 decimals in cash
                // mode, otherwise a decimal quantity.
                val userInput: UserInput = when {
                    isCashMode() -> UserInput.Cash(
                        formatter.parseBigMoney(
                            2,
                            amountFlow.value,
                            "EUR"
                        )
                    )

                    else -> UserInput.Shares(formatter.parseDecimal(quantityFlow.value))
                }


                // When no trading item can be built for this input, the action is dropped without
                // any event.
                val tradingItem = orderBuilder.createTradingItem(
                    order,
                    userInput
                ) ?: return

                OnceValue(
                    ReviewOrder(
                        security = security,
                        orderConfiguration = response.orderConfiguration,
                        input = userInput,
                        orderDirection = direction,
                        orderType = order,
                        assetInfo = response.assetInfo,
                        tradingItem = tradingItem,
                        limitPrice = null
                    )
                )
            }

            OrderDisplayType.LIMIT_ORDER_1D -> {
                // The cast requires the limit order's first trading type to be a Limit1DContent. A
                // missing or different entry throws.
                val tradingItem = order.tradingTypes.firstOrNull() as Limit1DContent
                val userInput = formatter.parseBigMoney(
                    security.offer.decimals,
                    amountFlow.value,
                    security.offer.currency
                )

                // A non-null result means the price is off the tick size and was rounded
                val roundedUserInput = userInput.roundTo(
                    limitPriceStep(tradingItem, userInput),
                    if (direction == OrderDirection.BUY) RoundingMode.DOWN else RoundingMode.UP,
                    false
                )

                // An off-tick price opens an alert that offers the rounded price. The plain form,
                // without currency, is passed along so the price field can be refilled with it.
                if (roundedUserInput != null) {
                    val suggestedPrice = formatCurrency(formatter, roundedUserInput)
                    OnceValue(
                        TickAdjusted(
                            title = BoxedString.Simple(R.string.order_tick_size_alert_title),
                            body = BoxedString.WithArguments(
                                R.string.order_tick_size_alert_message,
                                suggestedPrice,
                                formatDecimal(formatter, limitPriceStep(tradingItem, userInput))
                            ),
                            leftButton = BoxedString.Simple(R.string.order_tick_size_alert_button_edit_price),
                            rightButton = BoxedString.WithArguments(R.string.order_tick_size_alert_button_use_price, suggestedPrice),
                            security = security,
                            tickAdjustedAsString = formatNoCurrency(formatter, roundedUserInput)
                        )
                    )
                } else {
                    // An on-tick price goes straight to review, with the typed quantity as shares
                    // and the parsed price as the limit.
                    OnceValue(
                        ReviewOrder(
                            security = security,
                            orderConfiguration = response.orderConfiguration,
                            input = UserInput.Shares(
                                formatter.parseDecimal(quantityFlow.value)
                            ),
                            orderDirection = direction,
                            orderType = order,
                            assetInfo = response.assetInfo,
                            tradingItem = tradingItem,
                            limitPrice = userInput
                        )
                    )
                }
            }

            else -> return
        }
        // Only reached when a branch produced an action. Every early return leaves events
        // unchanged.
        events.value = action
    }

    /** The input the keypad writes to: the limit price, the cash amount or the share quantity. */
    private fun inputKey() = if (isAmountInput()) "AMOUNT" else "QUANTITY"

    /**
     * Writing the handle key updates the matching state flow and so recomputes `state`. Keys other
     * than the stored input keys have no effect on the screen.
     */
    fun onInput(value: String, key: String) {
        handle[key] = value
    }

    /** A keypad key: a digit or the decimal separator, appended to the current input. */
    fun onValueEntered(key: String) {
        // Digits replace a lone "0": "0" plus "5" gives "5", while "0" plus the separator gives
        // "0,". A second separator is ignored, so "12,5" stays "12,5".
        val current = if (inputKey() == "AMOUNT") amountFlow.value else quantityFlow.value
        val separator = formatter.formatStateView.value.decimalSeparator
        val next = when {
            key == separator && current.contains(separator) -> current
            current == "0" && key != separator -> key
            else -> current + key
        }
        onInput(next, inputKey())
    }

    fun onKeyBackspace() {
        val current = if (inputKey() == "AMOUNT") amountFlow.value else quantityFlow.value
        // Deleting the last character leaves "0" instead of an empty string, so "5" becomes "0".
        onInput(current.dropLast(1).ifEmpty { "0" }, inputKey())
    }

    /** The order-type title: opens the order-type picker. */
    fun onDisplayTypeToggled() {
        // Opens the picker on the current type, or on MARKET when none is selected.
        val response = response.value ?: return
        events.value = OnceValue(
            OpenOrderType(
                chosenType = selectedOrderType.value?.displayedType ?: OrderDisplayType.MARKET,
                clientOrderTypes = response.orderConfiguration.clientOrderTypes
            )
        )
    }

    fun onOrderTypeSelected(orderType: ClientOrderType) {
        // ORDER_TYPE must be written first, because findTradingItem searches the new type. The
        // current item's trading type is kept when the new type offers it.
        handle["ORDER_TYPE"] = orderType
        handle["TRADING_ITEM"] = findTradingItem(selectedTradingItem.value?.tradingType)
    }

    /** Switches a market order between cash and shares, and remembers the choice. */
    fun onToggleClick() {
        // Cash mode switches to the fractional-quantity type, and any other mode to the
        // fractional-amount type. Storing the choice lets the next loadData start in the same
        // mode.
        val type = if (isCashMode()) TradingType.MARKET_FRACTIONAL_QUANTITY else TradingType.MARKET_FRACTIONAL_AMOUNT
        handle["TRADING_ITEM"] = findTradingItem(type)
        orderDataSource.setTradingItemType(type)
    }

    /** A percentage chip: the input becomes that share of the cash (or of the holding). */
    fun onPercentageClick(percentage: BigDecimal) {
        // Ignored until loading has produced a response and an item.
        val response = response.value ?: return
        val item = selectedTradingItem.value ?: return
        // Uses the same decimals rule as the chip filter in `state`, so an applied chip gives the
        // input that was validated.
        val decimals = (item as? FractionalMarketContent)?.rules?.quantityDecimalsNumber ?: 0
        when (val input = createUserInput(response, percentage, item.fee, decimals)) {
            is UserInput.Cash -> onInput(formatNoCurrency(formatter, input.value), "AMOUNT")
            is UserInput.Shares -> onInput(input.value.toPlainString().replace(".", formatter.formatStateView.value.decimalSeparator), "QUANTITY")
        }
    }

    /** A limit order field, the price or the quantity, takes the keypad. */
    fun onFocus(view: SelectedView) {
        // Moves keypad input between the limit price and the quantity, and decides whether the
        // separator key is shown.
        handle["SELECTED_VIEW"] = view
    }

    /** A live quote or forex quote: the prices that the order is checked against follow it. */
    fun onMarketEvent(event: MarketEvent) {
        // Before the first load, market events are dropped. A quote updates both the security's
        // quote and the configuration's bid and offer, so outcomes and labels follow it. A forex
        // event replaces only the forex quote. Any other event rewrites RESPONSE unchanged.
        val current = response.value ?: return
        handle["RESPONSE"] = when (event) {
            is QuoteEvent -> current.copy(
                security = current.security.withQuote(event.quote),
                orderConfiguration = current.orderConfiguration.copy(bid = event.quote.bid, offer = event.quote.offer)
            )
            is ForexEvent -> current.copy(orderConfiguration = current.orderConfiguration.copy(forexQuote = event.forexQuote))
            else -> current
        }
    }
}
