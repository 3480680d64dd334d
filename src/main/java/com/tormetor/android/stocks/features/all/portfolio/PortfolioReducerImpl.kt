/*
 * Folds a stream of portfolio events into successive Portfolio values. combinedState merges six
 * subscriptions, each wrapped in its own event type, into one Flow. A caller is expected to pass
 * each emitted event together with the current Portfolio to reduce, which returns the next
 * Portfolio. Whenever a position is added or removed, savePositions pushes the current securities
 * and forex quotes into positionStore and quoteStore, whose observe flows are two of the merged
 * sources, so later quote and forex events come from what those stores were last given.
 */
package com.tormetor.android.stocks.features.all.portfolio

import com.tormetor.android.stocks.common.domain.model.money.BigMoney
import com.tormetor.android.stocks.common.domain.model.order.Order
import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.portfolio.Portfolio
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioOrders
import com.tormetor.android.stocks.common.domain.model.portfolio.PortfolioPositions
import com.tormetor.android.stocks.common.domain.model.position.SecurityPosition
import com.tormetor.android.stocks.common.domain.model.security.SecurityType
import com.tormetor.android.stocks.features.all.common.cash.CashBalanceSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.portfolio.PositionChanged
import com.tormetor.android.stocks.features.all.common.portfolio.PositionDeleted
import com.tormetor.android.stocks.features.all.common.stock.SecurityMarketSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.stock.StockEmpty
import com.tormetor.android.stocks.features.all.common.stock.StockLoaded
import store.QuoteStore
import app.quote.QuoteSubscription
import java.math.BigDecimal
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

/**
 * positionStore is used in two roles: observe supplies the security quotes turned into
 * StockQuoteEvents, and setSecurities receives the security list from savePositions.
 */
class PortfolioReducerImpl(
    private val positionStore: QuoteSubscription,
    private val orderRepository: OrderChangeSubscriptionHelper,
    private val cashRepository: CashBalanceSubscriptionHelper,
    private val stockRepository: SecurityMarketSubscriptionHelper,
    private val quoteStore: QuoteStore,
    private val portfolioRepository: PortfolioSubscriptionHelper,
) : PortfolioEntry {
    /**
     * Returns a new Portfolio for each event and never mutates the lists inside state, because
     * each branch copies them first; the only side effect is savePositions in the position
     * branches, and an unrecognised event type returns state unchanged.
     */
    fun reduce(
        event: PortfolioPlaceholder,
        state: Portfolio,
    ): Portfolio {
        return when (event) {
            is ForexEvent -> {
                // Every position whose forex quote id matches the incoming quote's id is updated,
                // not only the first one, so several positions sharing one currency all get the
                // new rate.
                val newSecurityPositions =
                    state.positions.getAllPositions().map { securityPosition ->
                        if (securityPosition.position.forexQuote.id == event.forexQuote.id) {
                            securityPosition.copy(
                                position = securityPosition.position.copy(forexQuote = event.forexQuote),
                            )
                        } else {
                            securityPosition
                        }
                    }
                state.withPositions(positions = PortfolioPositions(ArrayList(newSecurityPositions)))
            }

            is CashBalanceEvent -> {
                val account = event.account
                // With no unpaid fees recorded, a zero EUR amount is used, so the account's cash
                // passes through as it is; with unpaid fees of 5 EUR, account availableCash 100
                // and reservedCash 20, the result is 105 available and 15 reserved.
                val unpaidFees = state.unpaidFees ?: BigMoney("EUR", 2, BigDecimal.ZERO)

                state.copy(
                    availableCash = account.availableCash + unpaidFees,
                    reservedCash = account.reservedCash - unpaidFees,
                    intraDayTradesAmount = account.intraDayTradesAmount ?: BigMoney("EUR", 3, BigDecimal.ZERO),
                    allTimeDepositAndWithdraws = account.allTimeDepositAndWithdraws,
                )
            }

            is PortfolioPositionEvent -> {
                val updatedPositions = state.positions.getAllPositions()
                when (val securityPlaceholder = event.positionEvent) {
                    is PositionChanged -> {
                        // A copy is built so the list held by the incoming state is left
                        // untouched.
                        val editedList = ArrayList(updatedPositions)
                        val insertableItem = securityPlaceholder.securityPosition
                        /*
                        compare by security id rather than the whole object, because the position
                        may change while the security stays the same
                         */
                        val indexToReplace =
                            editedList.indexOfFirst {
                                it.security.id == insertableItem.security.id
                            }
                        if (indexToReplace == -1) {
                            // A security not yet held goes to the front of the list, and only this
                            // case calls savePositions, because only here does the set of tracked
                            // securities grow; a replacement keeps the same securities and skips
                            // the save.
                            editedList.add(0, insertableItem)
                            /**
                             * Persist our positions to have a flow of ForexEvents
                             */
                            savePositions(editedList)
                        } else {
                            val position = securityPlaceholder.securityPosition
                            // The incoming position takes the slot of the old entry with the same
                            // security id, so the entry keeps its place in the list.
                            editedList[indexToReplace] =
                                position.copy(position = position.position)
                        }
                        state.withPositions(PortfolioPositions(editedList))
                    }

                    is PositionDeleted -> {
                        val editedList = ArrayList(updatedPositions)
                        val indexToDelete =
                            editedList.indexOfFirst {
                                it.security.id == securityPlaceholder.stockId
                            }
                        // Deleting an id that is not held returns the very same state object and
                        // saves nothing.
                        if (indexToDelete == -1) {
                            /**
                             * Our position is not found so just return our current state
                             */
                            state
                        } else {
                            editedList.removeAt(indexToDelete)
                            // Saving after the removal lets the stores stop tracking the security
                            // that was just dropped.
                            savePositions(editedList)
                            state.withPositions(PortfolioPositions(editedList))
                        }
                    }
                }
            }

            is OrderEvent -> {
                val orderUpdate = event.orderUpdate
                val currentOrders = ArrayList(state.orders.allOrders)
                // The index is looked up before the state is checked; it is -1 for an order id not
                // yet in the list, and each branch below handles that case in its own way.
                val index =
                    currentOrders.indexOfFirst {
                        it.order.id == orderUpdate.securityOrder.order.id
                    }
                when (orderUpdate.securityOrder.order.orderState) {
                    OrderState.PENDING -> {
                        // A PENDING update is always put at the front without checking index, so a
                        // second PENDING update for the same id leaves two entries with that id.
                        currentOrders.add(0, orderUpdate.securityOrder)
                    }

                    // These states only update an order that is already listed; an update for an
                    // unknown id is ignored rather than added.
                    OrderState.CREATED,
                    OrderState.CANCELLATION_PENDING,
                    OrderState.CANCELLATION_REJECTED,
                    -> {
                        if (index != -1) {
                            val updatedOrder = orderUpdate.securityOrder.order
                            // The listed entry keeps its other fields through copy, while its
                            // order is rebuilt field by field from the update's order.
                            currentOrders[index] =
                                currentOrders[index].copy(
                                    order =
                                        Order(
                                            id = updatedOrder.id,
                                            type = updatedOrder.type,
                                            direction = updatedOrder.direction,
                                            isin = updatedOrder.isin,
                                            quantity = updatedOrder.quantity,
                                            price = updatedOrder.price,
                                            feeEstimate = updatedOrder.feeEstimate,
                                            createdDate = updatedOrder.createdDate,
                                            orderState = updatedOrder.orderState,
                                            partialExecutions = updatedOrder.partialExecutions,
                                            expireDate = updatedOrder.expireDate,
                                            orderNumber = updatedOrder.orderNumber,
                                            executionWindows = updatedOrder.executionWindows,
                                            isCancellable = updatedOrder.isCancellable,
                                            taxEstimate = updatedOrder.taxEstimate,
                                            tobEstimate = updatedOrder.tobEstimate,
                                            securityType = updatedOrder.securityType,
                                            assetType = updatedOrder.assetType,
                                            cashAmount = updatedOrder.cashAmount,
                                        ),
                                )
                        }
                    }

                    // The update carries no state, so the list is left as it was and only the
                    // regrouping below runs.
                    null -> {
                        // without a state the orders stay as they are
                    }

                    else -> {
                        // CANCELLED and the other remaining states remove the order
                        if (index != -1) {
                            // Removing an order that is not listed does nothing.
                            currentOrders.removeAt(index)
                        }
                    }
                }
                // The flat list is split again by security type into four groups; an order whose
                // type is none of ETF, ETC, EQTY or CRYPTO ends up in none of them and so
                // disappears from the state.
                state.copy(
                    orders =
                        PortfolioOrders(
                            etf = currentOrders.filter { it.order.securityType == SecurityType.ETF },
                            etc = currentOrders.filter { it.order.securityType == SecurityType.ETC },
                            eqty = currentOrders.filter { it.order.securityType == SecurityType.EQTY },
                            crypto = currentOrders.filter { it.order.securityType == SecurityType.CRYPTO },
                        ),
                )
            }

            is StockQuoteEvent -> {
                val securityQuote = event.securityQuote
                val securityPositions = state.positions.getAllPositions()
                // Positions are matched on security.identifier rather than security.id, and only
                // the first match gets the new quote.
                val index =
                    securityPositions.indexOfFirst {
                        it.security.identifier == securityQuote.id
                    }
                if (index != -1) {
                    val editedList = ArrayList(securityPositions)
                    editedList[index] =
                        editedList[index].copy(
                            security = editedList[index].security.withQuote(securityQuote),
                        )
                    state.copy(positions = PortfolioPositions(editedList))
                } else {
                    // A quote for a security that is not held leaves the state object unchanged.
                    state
                }
            }

            is MarketEvent -> {
                // StockLoaded means markets are open and StockEmpty means they are closed; any
                // other StockState keeps the previous flag.
                state.copy(
                    marketsOpen =
                        when (event.marketEvent) {
                            is StockLoaded -> true
                            is StockEmpty -> false
                            else -> state.marketsOpen
                        },
                )
            }

            else -> state
        }
    }

    /**
     * merge collects all six sources at the same time, so events from one source keep their order
     * but events from different sources are interleaved as they arrive; the merged flow fails if
     * any one source throws.
     */
    fun combinedState(): Flow<PortfolioPlaceholder> {
        val eventFlows =
            listOf<Flow<PortfolioPlaceholder>>(
                cashRepository.subscribeToEvent().map { CashBalanceEvent(it) },
                portfolioRepository.subscribeToPositionEvents(null).map { PortfolioPositionEvent(it) },
                stockRepository.subscribeToNewEvents().map { MarketEvent(it) },
                positionStore.observe().map { StockQuoteEvent(it) },
                orderRepository.subscribeToNewEvent().map { OrderEvent(it) },
                quoteStore.observe().map { ForexEvent(it) },
            )

        return eventFlows.merge()
    }

    /**
     * Both lists are built in position order, one entry per position, so the quote list holds a
     * repeated forex quote whenever two positions share one.
     */
    fun savePositions(editedList: ArrayList<SecurityPosition>) {
        val idList = editedList.map { it.security }
        positionStore.setSecurities(idList)

        val forexQuotes = editedList.map { it.position.forexQuote }
        quoteStore.setForexQuotes(forexQuotes)
    }
}
