/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.tormetor.android.stocks.features.all.order.input;

public interface OrderInputListener {
}
