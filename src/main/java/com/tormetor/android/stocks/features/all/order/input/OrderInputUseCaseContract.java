/*
 * Declares no members, so implementing it requires nothing of a class.
 */
package com.tormetor.android.stocks.features.all.order.input;

public interface OrderInputUseCaseContract {
}
