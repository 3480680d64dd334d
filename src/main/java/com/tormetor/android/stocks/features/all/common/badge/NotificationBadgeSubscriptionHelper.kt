/*
 * Turns the session's user state into a stream of badge lists. Guests receive nothing, and other
 * users receive the badges pushed on the users.me.badge socket channel. flatMapLatest restarts the
 * inner flow on every user state emission, so becoming a guest drops the socket subscription and
 * leaving guest opens a fresh one.
 */
package com.tormetor.android.stocks.features.all.common.badge

import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge
import com.tormetor.android.stocks.common.network.socket.SocketListener
import com.tormetor.android.stocks.common.network.socket.WebSocketSubscriptionManager
import com.tormetor.android.stocks.common.network.util.subscribe
import com.tormetor.android.stocks.user.contract.UserState
import app.serializer.badge.SocketFrame
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import com.tormetor.android.stocks.user.core.UserSession

class NotificationBadgeSubscriptionHelper(
    val webSocketController: SocketListener,
    val socketSubscription: WebSocketSubscriptionManager,
    val userSession: UserSession
) {

    // Guests get no badge updates; others follow the badge channel.
    @OptIn(ExperimentalCoroutinesApi::class)
    fun subscribeToNewEvents(): Flow<List<NotificationBadge>> =
        userSession.userState
            .map { it == UserState.GUEST }
            .flatMapLatest { isGuest ->
                if (isGuest) emptyFlow() else subscribeToBadgeUpdates()
            }

    /**
     * Each frame's payload badge list is emitted whole, and BadgeUseCase recounts from each list.
     */
    private fun subscribeToBadgeUpdates(): Flow<List<NotificationBadge>> =
        socketSubscription.subscribe<SocketFrame>(webSocketController, "users.me.badge")
            .map { it.payload.badges }
}
