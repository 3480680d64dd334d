/*
 * Provides two distinct constants, DISMISSED and CONFIRMED, of one final class; with no equals
 * override they compare by identity only.
 */
package com.tormetor.android.stocks.features.all.order.review;

public final class ReviewStateDismissed extends ReviewActionBase {
  public static final ReviewStateDismissed DISMISSED = new ReviewStateDismissed();
  public static final ReviewStateDismissed CONFIRMED = new ReviewStateDismissed();
}
