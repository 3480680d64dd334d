/*
 * Bundles a socket listener, a subscription manager and a channel name into a suspend callable
 * that is invoked with a coroutine ProducerScope emitting Unit.
 */
package com.tormetor.android.stocks.common.network.util

import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import kotlinx.coroutines.channels.ProducerScope

class SubscribeChannelJob(
    private val webSocketController: SocketListener,
    private val thisSubscribe: WebSocketSubscriptionManager,
    private val channelName: String
) {

    // Running this job always fails.
    suspend operator fun invoke(producer: ProducerScope<Unit>) {
        throw NullPointerException()
    }
}
