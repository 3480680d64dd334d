/*
 * Builds the product screen's view state from a profile response, the user's state, the chosen
 * chart time frame and data, and two flags. When there is no response it returns a no-op delegate.
 * Otherwise the security, the position, the pending orders, the market hours and the view model's
 * savings-plan action each feed one sub-state. Market openness, the security status and the user
 * state together decide the buy and sell buttons and the restriction message. All text goes
 * through the view model's formatter, and statistics come from its stats use case.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderDisplayType
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.security.PriceChartTimeFrame
import com.tormetor.android.stocks.common.domain.model.security.PriceChartData
import com.tormetor.android.stocks.common.domain.model.security.SecurityStatus
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.domain.model.security.isCrypto
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketState
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.domain.model.security.profile.SecurityStats
import com.tormetor.android.stocks.common.utils.extension.order.displayTitleOrPlain
import com.tormetor.android.stocks.common.utils.extension.order.displayValue
import com.tormetor.android.stocks.common.utils.extension.toRelativeDay
import com.tormetor.android.stocks.common.utils.format.currency.format
import com.tormetor.android.stocks.common.utils.format.decimal.format as formatDecimal
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.common.domain.model.raltatec.SavingsPlanAction
import com.tormetor.android.stocks.user.contract.UserState
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.position.Position
import com.tormetor.android.stocks.common.domain.model.security.Security

import java.math.BigDecimal


internal class ProductProfileStateBuilder(
    private val viewModel: ProductProfileViewModel
) {
    @Suppress("ComplexMethod", "LongMethod")
    suspend operator fun invoke(
        profileStatistics: SecurityStats?,
        userState: UserState,
        showGlossary: Boolean,
        profileResponse: ProfileResponse?,
        cryptoInfoExperiment: Boolean,
        chartConfig: Pair<PriceChartTimeFrame, PriceChartData?>
    ): ProductDelegate {
        // Without a response there is nothing to show, so the shared no-op delegate stands in for
        // the whole screen.
        if (profileResponse == null) {
            return ProductNoOpDelegate.instance
        }

        val security = profileResponse.security
        val tags = security.tags
        val securityViewState = SecurityState(
            name = security.name,
            bid = format(viewModel.formatter, security.bid),
            performance = formatPercentage(viewModel.formatter, security.changePercentage),
            decimals = security.bid.decimals,
            currency = security.bid.currency,
            tags = security.tags,
            description = security.description,
            kid = security.keyInformationURL,
            isVolatile = tags?.firstOrNull {
                it.id.lowercase() == "volatile"
            } != null,
            isCrypto = security.isCrypto()
        )

        val position = profileResponse.position
        val positionViewState = position?.let { tradePosition ->
            val tradeQuantityLabelBoxedString = if (security.isCrypto()) {
                BoxedString.Simple(R.string.product_profile_position_details_amount)
            } else {
                BoxedString.Simple(R.string.product_profile_position_details_shares)
            }

            PositionState(
                label = tradeQuantityLabelBoxedString,
                value = format(viewModel.formatter, positionValue(tradePosition, security)),
                performanceAllTime = format(viewModel.formatter, positionProfitLoss(tradePosition, security)),
                performanceToday = formatPercentage(viewModel.formatter, positionPerformanceToday(tradePosition)),
                quantity = formatDecimal(viewModel.formatter, tradePosition.quantity)
            )
        }
        val statisticsViewState = viewModel.statsUseCase.calculateStats(security, profileStatistics)
        // Each pending order's executed quantity is the sum of its partial executions, so partials
        // of 2 and 3 give 5. No partials at all gives zero.
        val pendingOrders: List<ProductPendingOrder>? = profileResponse.pendingOrders?.map { pendingOrder ->
            val totalExecuted: BigDecimal = pendingOrder.partialExecutions?.fold(BigDecimal.ZERO) { acc, curr ->
                acc + curr.partialQuantity
            } ?: BigDecimal.ZERO

            // The cases are checked in order, so a pending cancellation wins even if part of the
            // order already executed. Otherwise zero executed means placed, and any other total
            // shows as bought or sold with that quantity, for example "5".
            val status: BoxedString = when {
                pendingOrder.orderState == OrderState.CANCELLATION_PENDING -> {
                    BoxedString.Simple(
                        R.string.vertical_portfolio_pending_order_status_cancellation_pending
                    )
                }

                totalExecuted == BigDecimal.ZERO -> {
                    BoxedString.Simple(
                        R.string.vertical_portfolio_pending_order_status_placed
                    )
                }

                else -> {
                    val statusText = if (pendingOrder.direction == OrderDirection.BUY) {
                        R.string.vertical_portfolio_pending_order_status_bought
                    } else {
                        R.string.vertical_portfolio_pending_order_status_sold
                    }

                    BoxedString.WithArguments(statusText, formatDecimal(viewModel.formatter, totalExecuted))
                }
            }

            // Only one-day limit orders get a subtext, which shows their limit price. Every other
            // type gets null.
            val statusSubtextValue: BoxedString.WithArguments? = when (pendingOrder.type) {
                OrderDisplayType.LIMIT_ORDER_1D -> {
                    val price = format(viewModel.formatter, pendingOrder.price!!)
                    BoxedString.WithArguments(R.string.product_profile_pending_order_limit_price, price)
                }

                else -> null
            }

            ProductPendingOrder(
                id = pendingOrder.id,
                name = pendingOrder.type.displayTitleOrPlain(pendingOrder.direction),
                value = pendingOrder.displayValue(viewModel.formatter),
                state = status,
                stateLabel = statusSubtextValue
            )
        }.orEmpty()

        // Pre-market, regular and post-market all count as open. The extended-hours flag below is
        // true only in the pre- or post-market phases.
        val isMarketOpen = profileResponse.marketHours.type in OPEN_STATES
        val canShowMarketStatus = isMarketOpen &&
            (profileResponse.marketHours.type == MarketState.PRE_MARKET_OPENED ||
                profileResponse.marketHours.type == MarketState.POST_MARKET_OPENED)

        val marketHours = profileResponse.marketHours
        // Trading needs an opening bid, except for crypto, which can trade without one.
        val canBuySell = security.openingBid != null || security.isCrypto()
        // The sell button is shown only for a held position, a user who is not blocked, and no
        // pending savings-plan action.
        val canSell = position != null && userState != UserState.BLOCKED && viewModel.getSavingsPlanAction() == null
        val buySellButtonState = BuySellState(
            buyText = when (userState) {
                UserState.READY, UserState.GUEST, UserState.ONBOARDING -> BoxedString.Simple(R.string.product_profile_button_buy)
                UserState.BLOCKED -> BoxedString.Simple(R.string.account_blocked_chat_support_button_text)
                else -> BoxedString.Simple(
                    userState.verticalActionButtonTitle
                )
            },
            buyEnabled = when (userState) {
                // Only a ready user's buy button depends on the market. It needs an open market, a
                // tradable security, and a status that is null, active or active in regular hours
                // only. Every other user state leaves the button enabled.
                UserState.READY -> {
                    when (isMarketOpen) {
                        true -> canBuySell && (security.status == null || security.status == SecurityStatus.ACTIVE || security.status == SecurityStatus.ACTIVE_IN_REGULAR_HOURS_ONLY)
                        false -> false
                    }
                }
                else -> true
            },
            showBuy = viewModel.getSavingsPlanAction() == null,
            sellEnabled = isMarketOpen && !(security.status != null && security.status != SecurityStatus.ACTIVE && security.status != SecurityStatus.SELL_ONLY && security.status != SecurityStatus.ACTIVE_IN_REGULAR_HOURS_ONLY) && canBuySell,
            showSell = canSell
        )

        val savingsPlanAction = viewModel.getSavingsPlanAction()
        val savingsAction = when (savingsPlanAction) {
            null -> null
            SavingsPlanAction.ADD -> BoxedString.Simple(R.string.product_profile_add_auto_invest_button)
            SavingsPlanAction.REMOVE -> BoxedString.Simple(R.string.product_profile_remove_auto_invest_button)
        }
        // The create-plan button needs a security available for plans, no existing plan ids, no
        // savings-plan action and a user who is not blocked.
        val isInvestButtonVisible = security.isAvailableForInvestmentPlan == true && profileResponse.securityPlanIds.isNullOrEmpty() && savingsPlanAction == null && userState != UserState.BLOCKED

        val savingsPlanState = SavingsPlanState(
            addToPlan = savingsAction,
            createPlan = isInvestButtonVisible,
            editPlan = !profileResponse.securityPlanIds.isNullOrEmpty() && savingsPlanAction == null
        )

        val (graphType, data) = chartConfig
        val productChartData = ProductChartState(
            priceChartData = data,
            selectedTimeFrame = graphType,
            timeFrames = security.graphTypes,
            marketState = marketHours.type,
            isInFullscreen = viewModel.savedStateHandle["IS_FULLSCREEN"] ?: false
        )

        // Blocked users always get the blocked message. Status and market messages are built only
        // for ready users with no savings-plan action, and every other case gets no message.
        val blockAccountMessage = when {
            userState == UserState.BLOCKED -> BoxedString.Simple(R.string.product_profile_account_blocked)
            userState == UserState.READY && viewModel.getSavingsPlanAction() == null -> {
                when {
                    // Any status outside active, sell-only and regular-hours-only counts as
                    // blocked, with crypto and non-crypto wording.
                    security.status != null && security.status != SecurityStatus.ACTIVE && security.status != SecurityStatus.SELL_ONLY && security.status != SecurityStatus.ACTIVE_IN_REGULAR_HOURS_ONLY -> {
                        BoxedString.WithArguments(
                            when (security.securityType) {
                                SecurityType.CRYPTO -> R.string.product_profile_stock_status_blocked_crypto
                                else -> R.string.product_profile_stock_status_blocked
                            },
                            *arrayOf(security.name)
                        )
                    }
                    security.status == SecurityStatus.SELL_ONLY -> {
                        BoxedString.WithArguments(
                            when (security.securityType) {
                                SecurityType.CRYPTO -> R.string.product_profile_stock_status_sell_only_crypto
                                else -> R.string.product_profile_stock_status_sell_only
                            },
                            *arrayOf(security.name)
                        )
                    }

                    else -> {
                        // While the market is closed, a missing opening time or one with year zero
                        // gives the plain "closed" message. Otherwise the message names the
                        // relative day and the time of the next opening.
                        if (!isMarketOpen) {
                            val openingTime = marketHours.openingTime

                            if (openingTime == null || openingTime.year == 0) {
                                BoxedString.WithArguments(
                                    R.string.product_profile_market_status_closed,
                                    *arrayOf(security.name)
                                )
                            } else {
                                val dateLabel = openingTime.toRelativeDay(viewModel.formatter.monthDay())
                                val openingTimeString = viewModel.formatter.time().print(openingTime)
                                val openingAtText = BoxedString.WithArguments(
                                    R.string.product_profile_market_status_open_at,
                                    *arrayOf(security.name, dateLabel, openingTimeString)
                                )

                                when {
                                    // The crypto hint is added only for non-crypto securities
                                    // while the experiment is on. It is joined to the opening text
                                    // with a space.
                                    security.isCrypto() || !cryptoInfoExperiment -> openingAtText
                                    else -> BoxedString.Multiple(
                                        arrayOf<BoxedString>(
                                            openingAtText,
                                            BoxedString.Simple(R.string.product_profile_market_status_open_at_check_crypto_v2)
                                        ),
                                        " "
                                    )
                                }
                            }
                        } else {
                            null
                        }
                    }
                }
            }

            else -> null
        }

        // Pending orders are already non-null at this point, so this second orEmpty changes
        // nothing.
        return Loaded(
            securityState = securityViewState,
            positionState = positionViewState,
            pendingOrders = pendingOrders.orEmpty(),
            glossaryFirstTime = showGlossary,
            stats = statisticsViewState,
            restrictionMessage = blockAccountMessage,
            showExtendedHours = canShowMarketStatus,
            buySellState = buySellButtonState,
            savingsPlanState = savingsPlanState,
            chartState = productChartData
        )
    }

    /** The position at the bid, in euro. */
    private fun positionValue(position: Position, security: Security): BigMoney {
        // The value is the bid times the quantity, so a bid of 10 and a quantity of 3 give 30. It
        // is converted only when the forex quote is not in the same currency.
        val value = security.bid.multiplyBy(position.quantity)
        return if (position.forexQuote.isSameCurrency()) value else value.exchangeToEur(position.forexQuote).exchangedAmount
    }

    /** All-time profit or loss: the value now and what sells brought, less what buys cost. */
    private fun positionProfitLoss(position: Position, security: Security): BigMoney =
        positionValue(position, security) + position.allTimeChanges.sellAmount - position.allTimeChanges.buyAmount

    /** Today's change relative to the value at the last close. */
    private fun positionPerformanceToday(position: Position): BigDecimal {
        // A missing performance for today gives zero, and so does a zero previous close, which
        // avoids dividing by zero. Otherwise the result has four decimal places rounded half up,
        // so a change of 5 on a close of 200 gives 0.0250.
        val change = position.todayPerformance?.changeAmount?.amount ?: return BigDecimal.ZERO
        val previous = position.previousClosingAmount.amount
        return if (previous.signum() == 0) BigDecimal.ZERO else change.divide(previous, 4, java.math.RoundingMode.HALF_UP)
    }

    private companion object {
        /**
         * This set is the only source of market openness for buy, sell, the restriction message
         * and the extended-hours flag.
         */
        val OPEN_STATES = setOf(MarketState.PRE_MARKET_OPENED, MarketState.MARKET_OPENED, MarketState.POST_MARKET_OPENED)
    }
}
