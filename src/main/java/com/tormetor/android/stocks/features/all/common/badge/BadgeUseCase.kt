/*
 * Keeps the inbox badge count in a state flow and updates it three ways: from badge lists pushed
 * over the socket subscription, from a one-off server reload, and by a reset that clears inbox
 * notifications on the server before zeroing the local count. Readers watch the separate count
 * flows or totalCountFlow, which adds the inbox and chat counts.
 */
package com.tormetor.android.stocks.features.all.common.badge

import api.InboxApi
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadge
import com.tormetor.android.stocks.common.domain.model.notification.NotificationBadgeType
import com.tormetor.android.stocks.common.network.restful.error.HttpError
import com.tormetor.android.stocks.freshchat.FreshChatHelper
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class BadgeUseCase(
    private val inboxBadgeCount: InboxApi,
    private val freshchatSession: FreshChatHelper,
    private val subscriptionContext: NotificationBadgeSubscriptionHelper,
) : BadgeContract {

    private val inboxBadgeCountState = MutableStateFlow(0)
    private val chatBadgeCountState = MutableStateFlow(0)

    override val inboxBadgeCountFlow: StateFlow<Int> = inboxBadgeCountState.asStateFlow()
    override val chatBadgeCountFlow: StateFlow<Int> = chatBadgeCountState.asStateFlow()

    /**
     * Emits the sum each time either count changes; both start at 0, so a first collector sees 0,
     * and an inbox count of 3 with a chat count of 2 gives 5.
     */
    val totalCountFlow = combine(
        inboxBadgeCountFlow,
        chatBadgeCountFlow
    ) { primary, secondary ->
        primary + secondary
    }

    @Throws(HttpError::class)
    override suspend fun resetInbox() {
        inboxBadgeCount.deleteNotifications(NotificationBadgeType.INBOX.value)
        // Reached only if the delete call returns, so an HttpError leaves the local count
        // unchanged.
        inboxBadgeCountState.value = 0
    }

    override suspend fun subscribe() {
        // Suspends until the collection ends, so the caller's coroutine decides how long badges
        // are followed.
        coroutineScope {
            launch {
                // Each list replaces the count rather than adding to it, so inbox badges of 2 and
                // 1 in one list give 3.
                subscriptionContext.subscribeToNewEvents().collect { badges ->
                    inboxBadgeCountState.value = countInboxBadges(badges)
                }
            }
        }
    }

    /** Reloads the inbox count from the server; a failed request keeps the last count. */
    override suspend fun refreshBadges() {
        runCatching { inboxBadgeCount.getNotificationBadges() }
            .onSuccess { inboxBadgeCountState.value = countInboxBadges(it) }
    }

    // Sums the counts of all inbox badges.
    private fun countInboxBadges(list: List<NotificationBadge>) =
        list.filter { badge ->
            badge.type == NotificationBadgeType.INBOX
        }.sumOf { it.value }
}
