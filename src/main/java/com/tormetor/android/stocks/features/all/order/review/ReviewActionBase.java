/*
 * Abstract class with no members; ReviewStateDismissed extends it, so both its constants share
 * this type.
 */
package com.tormetor.android.stocks.features.all.order.review;

public abstract class ReviewActionBase {
}
