/*
 * Routes values from the view model's flows into its state. Follow and alert statuses go into the
 * saved-state handle, and security updates patch the nullable profile in profileFlow through
 * copy-based updates. Each instance serves the single mode fixed at construction. emit casts every
 * value to the type that mode expects, so a value of another type, or null, throws a
 * ClassCastException. Quotes, whether in mode 1 or in the fallback mode, are passed to the view
 * model's updateSecurity instead of being patched here.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.order.OrderState
import com.tormetor.android.stocks.common.domain.model.security.SecurityQuote
import com.tormetor.android.stocks.common.domain.model.security.profile.MarketOpeningHours
import com.tormetor.android.stocks.features.all.common.portfolio.PositionChanged
import com.tormetor.android.stocks.features.all.common.portfolio.PositionDeleted
import com.tormetor.android.stocks.features.all.common.stock.MarketUpdatedEvent
import com.tormetor.android.stocks.features.all.search.results.usecase.FollowEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

/**
 * Collector shared by the view model's subscriptions:
 * [mode] 0 stores follow events, 1 applies security updates, any other value applies quotes.
 */
class ProductUpdateCollector(
    val viewModel: ProductProfileViewModel,
    val mode: Int,
) : FlowCollector<Any?> {
    /**
     * Each profileFlow patch goes through a safe call on the current value, so while no profile is
     * loaded the profile stays null.
     */
    override suspend fun emit(value: Any?) {
        when (mode) {
            // Stores the status under the FOLLOW_STATUS key.
            0 -> {
                value as FollowEvent
                viewModel.savedStateHandle["FOLLOW_STATUS"] = value.status
            }
            1 -> {
                value as ProductDetailsBase
                when (value) {
                    is ProductForexEvent -> viewModel.profileFlow.update {
                        // Writes the forex quote to both the profile and its position, if there is
                        // one, so that the two stay in step.
                        it?.copy(
                            forexQuote = value.quote,
                            position = it.position?.copy(forexQuote = value.quote),
                        )
                    }
                    is ProductMarketEvent -> when (val marketEvent = value.marketEvent) {
                        is MarketUpdatedEvent -> viewModel.profileFlow.update {
                            // Keeps the current opening time and replaces only the second field
                            // with the event's type. Other market events are ignored.
                            it?.copy(
                                marketHours = MarketOpeningHours(
                                    it.marketHours.openingTime,
                                    marketEvent.type,
                                ),
                            )
                        }
                        else -> {}
                    }
                    is QuoteEvent -> viewModel.updateSecurity(value.securityQuote)
                    is PositionEvent -> when (value.positionEvent) {
                        is PositionChanged -> viewModel.profileFlow.update {
                            // A changed position replaces the held one, and a deleted one clears
                            // it. Other position events leave the profile as it is.
                            it?.copy(position = value.positionEvent.securityPosition.position)
                        }
                        is PositionDeleted -> viewModel.profileFlow.update {
                            it?.copy(position = null)
                        }
                        else -> {}
                    }
                    is OrderEvent -> {
                        // Works from one snapshot of the profile. If the snapshot or its
                        // pendingOrders list is null, the event is dropped. Otherwise the list is
                        // rebuilt according to the order's state and written back as a copy of
                        // this snapshot.
                        val profileState = viewModel.profileFlow.value
                        val pendingOrders = value.orderUpdate.securityOrder
                        profileState?.pendingOrders?.let { currentOrders ->
                            val newPendingOrders = when (value.orderUpdate.securityOrder.order.orderState) {
                                // Terminal states remove the order by id. For example, [A, B] with
                                // B executed becomes [A], and an unknown id leaves the list
                                // unchanged.
                                OrderState.EXECUTED,
                                OrderState.REJECTED,
                                OrderState.CANCELLED,
                                OrderState.EXPIRED,
                                -> {
                                    currentOrders.filterNot { it.id == pendingOrders.order.id }
                                }
                                OrderState.PENDING,
                                OrderState.CANCELLATION_PENDING,
                                OrderState.CANCELLATION_REJECTED,
                                -> {
                                    // For in-flight states the order replaces its existing entry
                                    // at the same index. If no entry has that id, the return exits
                                    // emit without touching the profile.
                                    val existingOrder = currentOrders
                                        .find { it.id == pendingOrders.order.id } ?: return
                                    currentOrders
                                        .toMutableList()
                                        .apply {
                                            set(
                                                indexOf(existingOrder),
                                                pendingOrders.order,
                                            )
                                        }
                                }
                                OrderState.CREATED -> {
                                    // A created order is added at the front only when its isin
                                    // matches the shown security's id and its id is not yet in the
                                    // list. For example, [A, B] plus a new C gives [C, A, B], and
                                    // a repeated event adds nothing.
                                    if (pendingOrders.order.isin == profileState.security.id && currentOrders.none { it.id == pendingOrders.order.id }) {
                                        listOf(pendingOrders.order) + currentOrders
                                    } else {
                                        currentOrders
                                    }
                                }
                                else -> currentOrders
                            }
                            viewModel.profileFlow.update {
                                profileState.copy(
                                    pendingOrders = newPendingOrders,
                                )
                            }
                        }
                    }
                    is StatusEvent -> viewModel.profileFlow.update {
                        // Only the security's status changes. Any other ProductDetailsBase type
                        // that is not matched here is ignored.
                        it?.copy(
                            security = it.security.copy(status = value.status),
                        )
                    }
                    is AlertStatus -> viewModel.savedStateHandle["ALERT_STATUS"] = value.status
                    else -> {}
                }
            }
            else -> viewModel.updateSecurity(value as SecurityQuote)
        }
    }
}
