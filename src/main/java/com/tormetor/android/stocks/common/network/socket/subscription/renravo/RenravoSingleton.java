/*
 * Holds a single shared instance, which is created eagerly when the class is initialised.
 */
package com.tormetor.android.stocks.common.network.socket.subscription.renravo;

public final class RenravoSingleton {

    public static final RenravoSingleton INSTANCE = new RenravoSingleton();
}
