package com.tormetor.android.stocks.features.all.renravo;

import api.RenravoApi;

public final class RenravoRepositoryImpl implements RenravoRepository {
    public final RenravoApi dataSource;
    public final com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscriptionHelper socketSubscription;

    /**
     * The helper argument is stored in a RenravoSubscription field, so its type must be
     * assignable to that. Both fields are set only here.
     */
    public RenravoRepositoryImpl(RenravoApi renravoApi, com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscriptionHelper renravoSub) {
        dataSource = renravoApi;
        socketSubscription = renravoSub;
    }
}
