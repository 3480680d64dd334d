/*
 * Order-outcome base that passes false to OrderOutcome, where AsyncOrderBase passes true.
 */
package com.tormetor.android.stocks.features.all.order;

import app.price.OrderOutcome;

public abstract class SyncOrderBase extends OrderOutcome {

    public SyncOrderBase() {
        super(false);
    }
}
