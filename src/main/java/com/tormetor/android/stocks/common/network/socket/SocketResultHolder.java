/*
 * Holds one WebSocketControllerImpl, which is fixed at construction and read through a final
 * public field.
 */
package com.tormetor.android.stocks.common.network.socket;

public final class SocketResultHolder {

    public final WebSocketControllerImpl controller;

    public SocketResultHolder(WebSocketControllerImpl event) {
        this.controller = event;
    }

}
