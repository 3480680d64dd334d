package com.tormetor.android.stocks.common.network.socket;

/**
 * Declares no members, so implementing it adds no obligations.
 */
public interface SocketListener {
}
