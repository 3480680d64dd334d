/*
 * One inbox row ready for display: icon value, texts, unread flag, optional link and age label.
 */
package com.tormetor.android.stocks.features.all.inbox

import com.tormetor.android.stocks.common.domain.BoxedString

data class InboxItem(
    val id: String,
    val image: Any?,
    val title: String,
    val subtitle: String,
    val unread: Boolean,
    val link: String?,
    val time: BoxedString
)
