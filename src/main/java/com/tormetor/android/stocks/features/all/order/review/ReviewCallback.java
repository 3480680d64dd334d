/*
 * Interface with no methods, so implementing it imposes no obligations.
 */
package com.tormetor.android.stocks.features.all.order.review;

public interface ReviewCallback {
}
