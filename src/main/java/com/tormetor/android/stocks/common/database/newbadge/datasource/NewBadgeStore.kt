package com.tormetor.android.stocks.common.database.newbadge.datasource

import newbadge.BadgeRecord

/** The members of [NewBadgeDataSource]; they suspend, which a Java interface cannot declare. */
interface NewBadgeStore {
    /** True when the badge [id] is stored and not yet seen. */
    suspend fun hasNewBadge(id: String?): Boolean

    /** Replaces the stored badges with [badgeRecords], all unseen. */
    suspend fun insertBadges(badgeRecords: List<BadgeRecord>)
}
