/*
 * Abstract class with no members, extended by the ReviewStateIdle singleton.
 */
package com.tormetor.android.stocks.features.all.order.review;

public abstract class ReviewStateBase {
}
