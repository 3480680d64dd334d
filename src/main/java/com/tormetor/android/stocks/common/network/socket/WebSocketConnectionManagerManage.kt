package com.tormetor.android.stocks.common.network.socket

import androidx.lifecycle.Lifecycle

/**
 * On `onCreate` the credentials flow of the user session is collected. Any time
 * new credentials are received the socket connection is restarted.
 *
 * On `onStart` the socket is connected, unless it is already connected or
 * connecting. This brings the connection back when the lifecycle goes from
 * onStop() to onStart() again.
 *
 * On `onStop` the socket connection gets disconnected. It stays disconnected until
 * the lifecycle is started again or the credentials change.
 */
internal fun WebSocketConnectionManager.manageLifecycle(
    lifecycle: Lifecycle,
    webSocketController: WebSocketController
) {
    // addObserver replays events up to the current state. On an already started lifecycle,
    // onCreate and onStart run at once.
    val observer = WebSocketConnectionManagerObserver(this, webSocketController)
    lifecycle.addObserver(observer)
}
