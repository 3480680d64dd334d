/*
 * Stores a user-status subscription helper and two API objects passed to its constructor. It
 * declares no methods, and the contract interface it implements declares none either.
 */
package com.tormetor.android.stocks.features.all.etf.risktest;

public final class EtfRiskTestDataSource implements EtfRiskTestDataSourceContract {

    public final com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper subscriptionManager;
    public final api.PortfolioPresentationApi networkApi;
    public final api.EtfAssessmentEventApi session;

    public EtfRiskTestDataSource(com.tormetor.android.stocks.common.network.socket.subscription.user.UserStatusSubscriptionHelper subscriptionManager, api.PortfolioPresentationApi networkApi, api.EtfAssessmentEventApi session) {
        this.subscriptionManager = subscriptionManager;
        this.networkApi = networkApi;
        this.session = session;
    }
}
