/*
 * Holds four collaborators as public final fields: a security profile API, a quote subscription, a
 * quote store and a portfolio subscription helper. The constructor stores the arguments as given
 * without any checks, and the class adds no behaviour beyond implementing the empty
 * PositionContract interface.
 */
package com.tormetor.android.stocks.features.all.portfolio.position;

import api.SecurityProfileApi;
import store.QuoteStore;
import app.quote.QuoteSubscription;

public final class PositionComponent implements PositionContract {
    
    public final SecurityProfileApi securityProfileApi;
    public final QuoteSubscription quoteSubscription;
    public final QuoteStore quoteStore;
    public final com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper portfolioSubscriptionHelper;
    
    public PositionComponent(SecurityProfileApi securityProfileApi, QuoteSubscription quoteSubscription, QuoteStore quoteStore, com.tormetor.android.stocks.features.all.common.portfolio.PortfolioSubscriptionHelper portfolioSubscriptionHelper) {
        super();
        this.securityProfileApi = securityProfileApi;
        this.quoteSubscription = quoteSubscription;
        this.quoteStore = quoteStore;
        this.portfolioSubscriptionHelper = portfolioSubscriptionHelper;
    }
}
