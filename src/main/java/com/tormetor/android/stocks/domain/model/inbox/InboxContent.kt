/*
 * Title, subtitle and icon strings for an inbox entry; link and image may be null.
 */
package com.tormetor.android.stocks.domain.model.inbox

data class InboxContent(
    val title: String,
    val subtitle: String,
    val icon: String,
    val link: String?,
    val image: String?
)
