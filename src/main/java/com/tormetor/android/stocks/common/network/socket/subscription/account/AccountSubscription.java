/*
 * Declares an empty interface that requires no methods of its implementers.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.account;

public interface AccountSubscription {
}
