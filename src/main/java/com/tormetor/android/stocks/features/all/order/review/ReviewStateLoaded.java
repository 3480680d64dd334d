/*
 * Exposes one shared instance of a member-less type under ReviewState.
 */
package com.tormetor.android.stocks.features.all.order.review;

public final class ReviewStateLoaded extends ReviewState {
    public static final ReviewStateLoaded INSTANCE = new ReviewStateLoaded();
}
