/*
 * Exposes renravo socket updates as a cold Flow: each collection adds a handler for
 * RenravoWebSocketEvent to webSocketController, then asks subscriptionHelper for the renravo
 * channel, and when collection ends it removes that handler and clears channels. Every received
 * event becomes one payload-free RenravoUpdatedEvent.
 */
package com.tormetor.android.stocks.domain.network.socket.event.renravo

import com.tormetor.android.network.socket.events.WebSocketEventHandler
import com.tormetor.android.stocks.domain.network.socket.WebSocketChannel

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

import websocket.WebSocketController
import websocket.WebSocketSubscriptionHelper

import com.tormetor.android.stocks.user.core.UserSession

class RenravoSubscriptionHelper(
  private val userSession: UserSession,
  private val webSocketController: WebSocketController,
  private val subscriptionHelper: WebSocketSubscriptionHelper,
) : RenravoSubscriptionHelperContract {

  /**
   * Sets the renravo channel only while a user is signed in; every other case clears all
   * channels on subscriptionHelper.
   */
  private fun updateSubscription(subscribe: Boolean) {
    val user = userSession.user
    if (subscribe && user != null) {
      subscriptionHelper.setChannel(WebSocketChannel.renravoUpdatedChannel)
    } else {
      subscriptionHelper.clearChannels()
    }
  }

  override fun subscribeToEvent(): Flow<RenravoUpdatedEvent> {
    return callbackFlow {
      // trySend never suspends inside the callback; if the flow's buffer is full the signal is
      // dropped and the failed result is ignored.
      val eventHandler = WebSocketEventHandler<RenravoWebSocketEvent> { _ ->
        trySend(RenravoUpdatedEvent)
      }
      // Registered before the channel is set, so the earliest events already find a handler.
      webSocketController.addEventHandler(RenravoWebSocketEvent::class.java, eventHandler)
      updateSubscription(true)
      awaitClose {
        webSocketController.removeEventHandler(eventHandler)
        updateSubscription(false)
      }
    }
  }
}
