/*
 * Abstract class with no members, extended by the ReviewStateLoaded singleton.
 */
package com.tormetor.android.stocks.features.all.order.review;

public abstract class ReviewState {

}
