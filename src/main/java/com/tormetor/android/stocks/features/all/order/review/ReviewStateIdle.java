/*
 * Exposes one shared instance of a member-less type under ReviewStateBase.
 */
package com.tormetor.android.stocks.features.all.order.review;

public final class ReviewStateIdle extends ReviewStateBase {
    public static final ReviewStateIdle INSTANCE = new ReviewStateIdle();
}
