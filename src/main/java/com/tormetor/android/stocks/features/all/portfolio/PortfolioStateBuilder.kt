/*
 * Turns a user state and an optional portfolio into the PortfolioState the portfolio screen
 * renders. READY and BLOCKED users get LoadingState until a portfolio is present. After that they
 * get a Loaded state made of a headline account value, optional interest, one section per
 * non-empty asset type, an optional pending-orders section and summary labels. Every other user
 * state maps to an EmptyState with its own illustration and texts. All money and percentage text
 * goes through viewModel.formatter with small option lambdas. Section expansion is read from
 * AssetHeaders, keyed either by a security type name or by "pending_orders".
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.portfolio.sumOfPositionValues
import com.tormetor.android.stocks.common.domain.model.portfolio.allTimeReturn
import com.tormetor.android.stocks.common.domain.model.portfolio.todaysReturn
import com.tormetor.android.stocks.common.domain.model.portfolio.todaysProfitLoss
import com.tormetor.android.stocks.common.domain.model.portfolio.accountBalance
import com.tormetor.android.stocks.R
import com.tormetor.android.stocks.common.domain.BoxedString
import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.OrderDirection
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.common.utils.extension.order.displayTitleOrPlain
import com.tormetor.android.stocks.common.utils.extension.order.isLimitOrder1d
import com.tormetor.android.stocks.common.utils.format.percentage.formatPercentage
import com.tormetor.android.stocks.features.all.common.repository.assetheaders.AssetHeaders
import com.tormetor.android.stocks.features.all.common.stock.SecurityDisplayMode
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrder
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioOrderSection
import com.tormetor.android.stocks.features.all.portfolio.holdings.PortfolioSection
import app.portfolio.state.AccountValue
import com.tormetor.android.stocks.features.all.portfolio.model.AccountValueStatus
import com.tormetor.android.stocks.features.all.portfolio.model.Interest
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioMarketsClosedMessage
import com.tormetor.android.stocks.features.all.portfolio.widget.PortfolioValue
import com.tormetor.android.stocks.user.contract.UserState
import session.canSeeUsPrices
import java.math.BigDecimal
import app.portfolio.state.EmptyState
import app.portfolio.state.Loaded
import app.portfolio.state.LoadingState
import app.portfolio.state.PortfolioState

/**
 * Keeps no state of its own: each call reads the view model's session, formatter and asset mapping
 * afresh, so the result follows their current values.
 */
internal class PortfolioStateBuilder(
    private val viewModel: PortfolioViewModel
) {
    /**
     * As a suspend operator it is called like a function, builder(state, headers, mode,
     * portfolio). The portfolio is only looked at for READY and BLOCKED; a WAITING user with a
     * loaded portfolio still gets the waiting EmptyState.
     */
    suspend operator fun invoke(
        state: UserState,
        assetsHeaders: AssetHeaders,
        securityDisplayMode: SecurityDisplayMode,
        portfolio: Portfolio?
    ): PortfolioState {

        return when (state) {
            // Both states build the same content; BLOCKED differs only in the isUserSoftBlocked
            // flag set on the Loaded result.
            UserState.READY,
            UserState.BLOCKED -> {
                // For these states a null portfolio means data has not arrived yet, so a loading
                // state is shown rather than an empty one.
                if(portfolio == null) {
                    LoadingState.INSTANCE
                } else {
                    // Read once per call and handed to every toAssetItem call below, so all
                    // sections use the same flag.
                    val isUserWithFxHold = viewModel.userSession.canSeeUsPrices()
                    // An empty list here leads to a null order section further down.
                    val pendingOrders = portfolio.orders.allOrders
                    // with makes the formatter the receiver, so the unqualified format calls
                    // inside resolve against it.
                    val accountValue = with(viewModel.formatter) {
                        // The headline figure depends on the display mode. In PERFORMANCE_TODAY it
                        // is a percentage from todaysReturn; otherwise it is a money amount from allTimeReturn.
                        // Both are classified by the same sign rule.
                        val (todayChange, changeStatus) = if (securityDisplayMode == SecurityDisplayMode.PERFORMANCE_TODAY) {
                            // Here todaysReturn is a BigDecimal, so it is formatted as a
                            // percentage and its sign is tested directly.
                            val todayChange = todaysReturn(portfolio)
                            Pair(
                                formatPercentage(todayChange, PortfolioViewModelCalculateAccountValue1),
                                todayChange
                                    .let {
                                        when {
                                            // The zero test comes before the sign test, so a zero of
                                            // any scale is Equal. Anything else not above zero is
                                            // Negative.
                                            it.signum() == 0 -> AccountValueStatus.Equal
                                            it > BigDecimal.ZERO -> AccountValueStatus.Positive
                                            else -> AccountValueStatus.Negative
                                        }
                                    }
                            )
                        } else {
                            // The sign comes from the money's amount, e.g. -12.50 gives Negative
                            // while 0.00 gives Equal.
                            val cashBalanceMoney: BigMoney = allTimeReturn(portfolio)
                            Pair(
                                format(cashBalanceMoney, PortfolioViewModelCalculateAccountValue3),
                                cashBalanceMoney.amount
                                    .let {
                                        when {
                                            // The same order of tests as the percentage branch:
                                            // 0.00 gives Equal, 3.10 gives Positive, -0.01 gives
                                            // Negative.
                                            it.signum() == 0 -> AccountValueStatus.Equal
                                            it > BigDecimal.ZERO -> AccountValueStatus.Positive
                                            else -> AccountValueStatus.Negative
                                        }
                                    }
                            )
                        }

                        // The total is always the account balance, whatever the display mode; only
                        // performance and status switch with the mode.
                        AccountValue(
                            total = format(
                                accountBalance(portfolio),
                                PortfolioViewModelCalculateAccountValue2
                            ),
                            performance = todayChange,
                            status = changeStatus
                        )
                    }

                    // When the portfolio has no interest data, the let is skipped and Loaded
                    // receives a null interest.
                    val interest = with(viewModel.formatter) {
                        portfolio.interest?.let {
                            // Available and reserved cash are added into one balance before the
                            // cap is applied.
                            val effectiveBalance = portfolio.availableCash + portfolio.reservedCash
                            val accrued = it.accrued
                            // the displayed amount is capped at the max cash amount
                            val effectiveAmount = effectiveBalance.copy(
                                amountField = minOf(effectiveBalance.amount, accrued.maxCashAmount.amount)
                            )
                            // The accrued amount and the max amount share one option set, while
                            // the rate is formatted as a percentage.
                            Interest(
                                cashBalance = format(
                                    effectiveAmount,
                                    PortfolioViewModelCalculateInterest1
                                ),
                                rate = formatPercentage(accrued.rate, PortfolioViewModelCalculateInterest2),
                                accruedInterest = format(accrued.amount, PortfolioViewModelCalculateInterest3),
                                maxAmount = format(accrued.maxCashAmount, PortfolioViewModelCalculateInterest3)
                            )
                        }
                    }

                    // Read once and used twice: as the Loaded flag and to decide whether the
                    // markets-closed label appears.
                    val marketsAreOpen = portfolio.marketsOpen
                    val positions = portfolio.positions

                    // Sections keep the fixed order stocks, cryptos, ETFs, commodities. The filter
                    // at the end drops any type with no positions, so a portfolio that holds only
                    // crypto yields a single section.
                    val sections = listOfNotNull(
                        PortfolioSection(
                            header = BoxedString.Simple(R.string.vertical_portfolio_section_title_stocks),
                            assets = positions.eqty
                                .map {
                                    // Every position is mapped with the same FX flag and display
                                    // mode read at the start of the call.
                                    viewModel.toAssetItem(it, isUserWithFxHold, securityDisplayMode)
                                },
                            expanded = assetsHeaders.isHeaderExpanded(SecurityType.EQTY.name),
                            totalValue = viewModel.formatter.format(
                                sumOfPositionValues(positions.eqty),
                                PortfolioSectionsFormat2
                            ),
                            type = SecurityType.EQTY
                        ),
                        PortfolioSection(
                            header = BoxedString.Simple(R.string.vertical_portfolio_section_title_cryptos),
                            assets = positions.crypto
                                .map {
                                    viewModel.toAssetItem(it, isUserWithFxHold, securityDisplayMode)
                                },
                            expanded = assetsHeaders.isHeaderExpanded(SecurityType.CRYPTO.name),
                            totalValue = viewModel.formatter.format(
                                sumOfPositionValues(positions.crypto),
                                PortfolioSectionsFormat4
                            ),
                            type = SecurityType.CRYPTO
                        ),
                        PortfolioSection(
                            header = BoxedString.Simple(R.string.vertical_portfolio_section_title_etfs),
                            assets = positions.etf
                                .map {
                                    viewModel.toAssetItem(it, isUserWithFxHold, securityDisplayMode)
                                },
                            expanded = assetsHeaders.isHeaderExpanded(SecurityType.ETF.name),
                            totalValue = viewModel.formatter.format(
                                sumOfPositionValues(positions.etf),
                                PortfolioSectionsFormat6
                            ),
                            type = SecurityType.ETF
                        ),
                        PortfolioSection(
                            header = BoxedString.Simple(R.string.vertical_portfolio_section_title_commodities),
                            assets = positions.etc
                                .map {
                                    // Commodity sections are built from the etc positions under
                                    // the ETC type and use CommoditiesValueFormat for their total.
                                    viewModel.toAssetItem(it, isUserWithFxHold, securityDisplayMode)
                                },
                            expanded = assetsHeaders.isHeaderExpanded(SecurityType.ETC.name),
                            totalValue = viewModel.formatter.format(
                                sumOfPositionValues(positions.etc),
                                CommoditiesValueFormat
                            ),
                            type = SecurityType.ETC
                        )
                    ).filter { it.assets.isNotEmpty() }


                    // With no pending orders the section is null, and Loaded is built without one.
                    val orderSection = if (pendingOrders.isEmpty()) {
                        null
                    } else {
                        PortfolioOrderSection(
                            expanded = assetsHeaders.isHeaderExpanded("pending_orders"),
                            orders = pendingOrders
                                .map { securityOrder ->
                                    val order = securityOrder.order
                                    // A price is shown only for limit orders that carry a price;
                                    // every other order gets null here and no price text.
                                    val price =  order
                                        .takeIf { it.type.isLimitOrder1d() }
                                        ?.price?.let {
                                            viewModel.formatter.format(it, LabelValueStyle)
                                        }
                                    // Partial quantities are summed across executions, e.g. fills
                                    // of 3 and 1.5 give 4.5; with no execution list the value is
                                    // ZERO.
                                    val partialQuantity = (order.partialExecutions?.sumOf {
                                        it.partialQuantity
                                    } ?: BigDecimal.ZERO)

                                    // A pending cancellation takes priority over any partial fill,
                                    // so such an order shows the cancellation text even when
                                    // partly executed.
                                    val stateBoxedString =  when(order.orderState) {
                                        OrderState.CANCELLATION_PENDING -> BoxedString.Simple(
                                            R.string.vertical_portfolio_pending_order_status_cancellation_pending
                                        )
                                        else -> when {
                                            // An order with no execution list carries ZERO itself
                                            // and so shows the placed status.
                                            partialQuantity == BigDecimal.ZERO -> BoxedString.Simple(R.string.vertical_portfolio_pending_order_status_placed)
                                            else ->
                                                BoxedString.WithArguments(
                                                    when (order.direction) {
                                                        // BUY picks the bought text and any other direction
                                                        // picks the sold text; the summed quantity is passed
                                                        // as the string argument.
                                                        OrderDirection.BUY -> R.string.vertical_portfolio_pending_order_status_bought
                                                        else -> R.string.vertical_portfolio_pending_order_status_sold
                                                    },
                                                    partialQuantity
                                                )
                                        }
                                    }
                                    // The description joins the order type title and the price
                                    // text with a single space.
                                    PortfolioOrder(
                                        id = order.id,
                                        name = securityOrder.stockName,
                                        price = price,
                                        description = BoxedString.Multiple(
                                            arrayOf<BoxedString>(
                                                order.type.displayTitleOrPlain(order.direction),
                                                BoxedString.Plain(price.orEmpty())
                                            ),
                                            " "
                                        ),
                                        orderStatus = stateBoxedString
                                    )
                                }
                        )
                    }

                    // The labels hold two or three entries: the markets-closed message only while
                    // markets are closed, then today's change and the all-time return, which are
                    // always present.
                    Loaded(
                        value = accountValue,
                        interest = interest,
                        marketsOpen = marketsAreOpen,
                        sections = sections,
                        ordersSection = orderSection,
                        showCryptoDisclaimer = positions.crypto.isNotEmpty(),
                        isUserSoftBlocked = state == UserState.BLOCKED,
                        displayMode = securityDisplayMode,
                        labels = listOfNotNull(
                            PortfolioMarketsClosedMessage().takeUnless { marketsAreOpen },
                            with(viewModel.formatter) {
                                // Rendered as "<amount> (<percentage>)": the todaysProfitLoss amount, then
                                // the todaysReturn percentage.
                                PortfolioValue(
                                    label = R.string.portfolio_today_change,
                                    description = "%s (%s)".format(
                                        format(
                                            todaysProfitLoss(portfolio),
                                            LabelValueStyle
                                        ),
                                        formatPercentage(todaysReturn(portfolio))
                                    )
                                )
                            },
                            with(viewModel.formatter) {
                                // The all-time label uses the signed style, so it gets
                                // showPlusSign, while today's change label uses LabelValueStyle
                                // without it.
                                PortfolioValue(
                                    label = R.string.vertical_portfolio_account_all_time,
                                    description = format(
                                        allTimeReturn(portfolio),
                                        LabelSignedValueStyle
                                    )
                                )
                            }
                        )
                    )
                }
            }

            // Each non-ready state gets its own illustration, title and message; any state other
            // than WAITING and DEPOSIT falls through to the generic portfolio empty state.
            UserState.WAITING -> EmptyState(
                R.drawable.ic_illustrations_coffee_break,
                R.string.vertical_portfolio_empty_label_waiting_title,
                R.string.vertical_portfolio_empty_application_pending_label_message
            )
            // DEPOSIT pairs the bank-account illustration with the deposit title and message.
            UserState.DEPOSIT -> EmptyState(
                R.drawable.ic_illustrations_link_bankaccount,
                R.string.vertical_portfolio_empty_label_deposit_title,
                R.string.vertical_portfolio_empty_deposit_label_message
            )
            else -> EmptyState(
                R.drawable.ic_illustrations_portfolio,
                R.string.vertical_portfolio_empty_label_title,
                R.string.vertical_portfolio_empty_label_message,
            )
        }
    }
}
