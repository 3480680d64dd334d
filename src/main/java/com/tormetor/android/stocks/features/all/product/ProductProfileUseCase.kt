/*
 * Gathers what a single security's details screen needs: a one-shot profile fetch, the alert
 * status, the crypto flag and one merged stream of live events. fetchProfile should run before the
 * stream is collected, because it sets userId, points the market subscription at the security, and
 * seeds the quote and forex stores that subscribeToAllItemEvents observes. Until then userId is
 * null, so alert events pass only when their label is also null.
 */
package com.tormetor.android.stocks.features.all.product

import com.tormetor.android.stocks.common.domain.model.security.Security
import com.tormetor.android.stocks.common.domain.model.security.profile.ProfileResponse
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.common.network.restful.service.MarketQueryService
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.order.OrderChangeSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper
import com.tormetor.android.stocks.features.all.common.stock.SecurityMarketSubscriptionHelper
import api.AlertQueryApi
import api.SecurityProfileApi
import com.tormetor.android.stocks.user.core.UserSession
import app.quote.QuoteSubscription
import store.QuoteStore
import com.tormetor.android.stocks.common.network.socket.subscription.alerts.Set as SetAlertEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge

@OptIn(ExperimentalCoroutinesApi::class)
internal class ProductProfileUseCase(
    private val userSession: UserSession,
    private val profileRepository: SecurityProfileApi,
    private val alertRepository: AlertQueryApi,
    private val marketQueryService: MarketQueryService,
    private val securityStore: QuoteSubscription,
    private val orderRepository: OrderChangeSubscriptionHelper,
    private val forexQuoteStore: QuoteStore,
    private val portfolioRepository: PortfolioSubscriptionHelper,
    private val stockRepository: SecurityMarketSubscriptionHelper,
    private val alertSubscriptionService: PriceAlertSubscriptionHelper,
) : ProductListener {

    /**
     * Set from the profile's default market id in fetchProfile and compared against alert
     * subscription labels, so only matching alert events are kept.
     */
    var userId: String? = null

    suspend fun fetchAlertStatus(securityId: String): ProductAlertStatus =
        try {
            val alert = alertRepository.getAlert(securityId)

            // An existing alert that already carries trigger info counts as inactive; one without
            // it is still armed and counts as active.
            if (alert.triggerInfo != null) ProductAlertStatus.INACTIVE
            else ProductAlertStatus.ACTIVE
        } catch (e: HttpError) {
            // This specific not-found error is treated as an inactive alert
            if (e.statusCode == 404 && e.errorCode == "STOCKS_ALERTS_006") {
                ProductAlertStatus.INACTIVE
            } else {
                throw e
            }
        }

    suspend fun fetchCryptoEnabled(): Boolean =
        marketQueryService.getDiscovery().showCryptoBlock

    @Throws(HttpError::class)
    suspend fun fetchProfile(securityId: String): ProfileResponse =
        profileRepository.getSecurityProfile(securityId).run {
            userId = assetInfo.defaultMarketId
            // Clearing before adding keeps exactly one market id subscribed, so switching to
            // another security drops the previous one before updateSubscriptions runs.
            stockRepository.marketIds.clear()
            stockRepository.marketIds.add(security.identifier)
            stockRepository.updateSubscriptions()
            securityStore.setSecurity(security)
            // A profile without a position passes null to the forex store.
            forexQuoteStore.set(position?.forexQuote)

            // Returns the profile itself after the side effects, since run yields its last
            // expression.
            this
        }

    /**
     * Passes on only quotes whose id equals securityId and drops quotes for other securities from
     * the shared store.
     */
    fun subscribeToStockQuoteEvents(securityId: String) =
        securityStore.observe()
            .filter { it.id == securityId }

    /**
     * Each source is mapped to its own ProductDetailsBase subtype and merged, so events arrive
     * interleaved as they are emitted, with no ordering between sources.
     */
    fun subscribeToAllItemEvents(security: Security): Flow<ProductDetailsBase> =
        merge<ProductDetailsBase>(
            forexQuoteStore.observe()
                .map(::ProductForexEvent),
            subscribeToStockQuoteEvents(security.identifier)
                .map(::QuoteEvent),
            orderRepository.subscribeToNewEvent()
                .map(::OrderEvent),
            portfolioRepository.subscribeToPositionEvents(security.id)
                .map(::PositionEvent),
            stockRepository.subscribeToNewEvents()
                .map(::ProductMarketEvent),
            stockRepository.subscribeToSecurityStatusChanged()
                .map { StatusEvent(it.status) },
            alertSubscriptionService.subscribeToEvents()
                .filterNotNull()
                .filter { it.subscriptionRequest.label == userId }
                .map {
                    // A Set event means the alert is active; any other non-null event type maps to
                    // inactive.
                    AlertStatus(
                        when (it) {
                            is SetAlertEvent -> ProductAlertStatus.ACTIVE
                            else -> ProductAlertStatus.INACTIVE
                        }
                    )
                },
        )
}
