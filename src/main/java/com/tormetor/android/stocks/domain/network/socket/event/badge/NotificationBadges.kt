/*
 * Holds the list of notification badges used as a socket event body.
 */
package com.tormetor.android.stocks.domain.network.socket.event.badge

import com.tormetor.android.stocks.domain.model.notification.NotificationBadge

internal class NotificationBadges(val badges: List<NotificationBadge>)
