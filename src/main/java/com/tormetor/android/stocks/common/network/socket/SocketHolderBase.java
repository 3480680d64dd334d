/*
 * Abstract base giving each instance a public, reassignable SocketResultHolder field that starts
 * out null.
 */
package com.tormetor.android.stocks.common.network.socket;

public abstract class SocketHolderBase {

    public SocketResultHolder listener;

}
