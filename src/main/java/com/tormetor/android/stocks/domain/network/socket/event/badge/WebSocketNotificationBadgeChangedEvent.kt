/*
 * Socket event type whose body wraps a NotificationBadges list.
 */
package com.tormetor.android.stocks.domain.network.socket.event.badge

import com.tormetor.android.network.socket.events.WebSocketEvent

internal class WebSocketNotificationBadgeChangedEvent(val body: NotificationBadges) : WebSocketEvent()
