/*
 * Declares an empty interface, so its implementers take on no methods whatsoever.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.renravo;

public interface RenravoSubscription {
}
