/*
 * Event type for a made socket connection, with only the base fields.
 */
package com.tormetor.android.network.socket.events.connection

import com.tormetor.android.network.socket.events.WebSocketEvent

class WebSocketConnectedEvent : WebSocketEvent()
