/*
 * Abstract base whose subclasses must supply their subscription request as a Labelled value.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.alerts;

import app.models.Labelled;

public abstract class AlertSubscriptionBase {

    public abstract Labelled getSubscriptionRequest();
}
