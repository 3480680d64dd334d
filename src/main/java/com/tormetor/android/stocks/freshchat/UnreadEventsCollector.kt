package com.tormetor.android.stocks.freshchat

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay

internal class UnreadEventsCollector(
    private val helper: FreshChatHelperImpl
) {
    suspend fun ProducerScope<Int>.run() {
        helper.freshchat.getUnreadCountAsync { _, unreadCount ->
            try {
                // trySend does not suspend, so it can be called from the SDK callback.
                trySend(unreadCount)
            } catch (e: IllegalStateException) {
                // We do not throw or log in this case - we simply skip getting unread messages count.
            }
        }

        // Keeps the producer open until it is cancelled, so later counts still reach the channel.
        awaitClose(UnreadEventsIdleAction)

        delay(60000L)
    }
}
