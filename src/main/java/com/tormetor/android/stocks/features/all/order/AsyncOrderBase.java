/*
 * Order-outcome base that passes true to OrderOutcome, where SyncOrderBase passes false.
 */
package com.tormetor.android.stocks.features.all.order;

import app.price.OrderOutcome;

public abstract class AsyncOrderBase extends OrderOutcome {

    public AsyncOrderBase() {
        super(true);
    }
}
