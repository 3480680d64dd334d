/*
 * One inbox entry with an unread flag, type, Joda timestamp and content.
 */
package com.tormetor.android.stocks.domain.model.inbox

import org.joda.time.DateTime

data class Inbox(
    override val id: String,
    val unread: Boolean,
    val type: InboxType,
    val timestamp: DateTime,
    val content: InboxContent
) : InboxItem
