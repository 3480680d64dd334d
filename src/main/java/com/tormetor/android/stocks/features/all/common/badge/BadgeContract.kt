package com.tormetor.android.stocks.features.all.common.badge

import kotlinx.coroutines.flow.StateFlow

/** The badge counts (inbox and support chat) and what the screens and workers do with them. */
interface BadgeContract {
    val inboxBadgeCountFlow: StateFlow<Int>
    val chatBadgeCountFlow: StateFlow<Int>

    suspend fun resetInbox()

    suspend fun subscribe()

    suspend fun refreshBadges()
}
