package com.tormetor.android.stocks.features.all.order.input;

import androidx.datastore.core.p_2;

import api.PortfolioQueryApi;
import api.SecurityProfileApi;

import app.quote.QuoteSubscription;

import com.tormetor.android.stocks.common.domain.model.order.OrderDirection;
import com.tormetor.android.stocks.common.domain.model.security.Security;
import com.google.android.gms.internal.mlkit_vision_common.n4_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.s_2;

import store.QuoteStore;

public final class OrderInputUseCase implements OrderInputUseCaseContract {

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
     * Suspending; each call builds a new loadOrder block for this security and direction.
     */
    public final Object loadOrder(Security security, OrderDirection orderDirection, Continuation continuation) {
        return n4_2.e(new OrderInputUseCase$loadOrder$2(this, security, orderDirection, null), continuation);
    }

    public final kotlinx.coroutines.flow.h_2 observeState() {
        // Observes both the quote store and the quote subscription; every call builds a new flow,
        // so nothing is shared between callers.
        return kotlin.reflect.jvm.internal.impl.load.java.lazy.a.k(new s_2(new kotlinx.coroutines.flow.h_2[]{new p_2(this.marketDataSource.observe(), 9), new p_2(this.tradingSettings.observe(), 10)}));
    }
}
