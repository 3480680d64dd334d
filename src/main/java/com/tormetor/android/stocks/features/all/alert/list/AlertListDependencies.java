package com.tormetor.android.stocks.features.all.alert.list;

import api.AlertQueryApi;

import com.tormetor.android.stocks.common.network.socket.subscription.alerts.PriceAlertSubscriptionHelper;

/**
 * Реестр зависимостей этой функции.
 */
public final class AlertListDependencies implements AlertListState {

    /**
     * Хелпер, позволяющий подписаться на обновления по алертам пользователя через сокеты.
     */
    public final PriceAlertSubscriptionHelper alerts;
    public final AlertQueryApi source;

    /**
     * Both references are stored as given and never reassigned, since the fields are final.
     */
    public AlertListDependencies(AlertQueryApi source, PriceAlertSubscriptionHelper alerts) {

        this.source = source;
        this.alerts = alerts;
    }
}
