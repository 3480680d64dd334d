/*
 * Loads order input data for a security and direction, and exposes one merged stream of market
 * events built from two quote sources.
 */
package com.tormetor.android.stocks.features.all.order.input;

import api.PortfolioQueryApi;
import api.SecurityProfileApi;

import app.quote.QuoteSubscription;
import app.state.MarketEvent;

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection;
import com.tormetor.android.stocks.common.domain.model.security.Security;
import com.tormetor.android.stocks.features.all.order.input.model.OrderInputResponse;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import store.QuoteStore;

public final class OrderInputUseCase implements OrderInputUseCaseContract {

    /**
     * Fields are named differently from their types; go by the type when tracing calls.
     */
    public final SecurityProfileApi orderRepository;
    public final PortfolioQueryApi securityRepository;
    public final QuoteSubscription tradingSettings;
    public final QuoteStore marketDataSource;

    public OrderInputUseCase(SecurityProfileApi securityProfileApi, PortfolioQueryApi portfolioQueryApi, QuoteSubscription quoteSubscription, QuoteStore quoteStore) {
        this.orderRepository = securityProfileApi;
        this.securityRepository = portfolioQueryApi;
        this.tradingSettings = quoteSubscription;
        this.marketDataSource = quoteStore;
    }

    /**
     * Hands this use case and both arguments to OrderInputUseCaseLoadOrder and returns whatever
     * its load returns, which may be a suspension marker.
     */
    public final Object loadOrder(Security security, OrderDirection orderDirection, Continuation<? super OrderInputResponse> continuation) {
        return new OrderInputUseCaseLoadOrder(this, security, orderDirection).load(continuation);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Flow<MarketEvent> observeState() {
        // A cold flow: nothing is collected until the merged flow is collected, and then
        // ForexQuoteMapper wraps the downstream collector.
        Flow<MarketEvent> forex = (collector, continuation) ->
            marketDataSource.observe().collect(new ForexQuoteMapper((FlowCollector) collector), continuation);
        // Same pattern for the second source, through SecurityQuoteMapper.
        Flow<MarketEvent> quotes = (collector, continuation) ->
            tradingSettings.observe().collect(new SecurityQuoteMapper((FlowCollector) collector), continuation);
        // merge collects both flows at the same time and emits in arrival order; it completes only
        // when both sources complete.
        return FlowKt.merge(forex, quotes);
    }
}
