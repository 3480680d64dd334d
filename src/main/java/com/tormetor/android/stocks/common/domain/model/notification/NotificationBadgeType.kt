/*
 * Places where a notification badge can appear; each constant serializes as the same lowercase
 * text held in its value property, so the two never differ.
 */
package com.tormetor.android.stocks.common.domain.model.notification

import kotlinx.serialization.SerialName

enum class NotificationBadgeType(val value: String) {
    @SerialName("home")
    HOME("home"),

    @SerialName("following")
    FOLLOWING("following"),

    @SerialName("search")
    SEARCH("search"),

    @SerialName("portfolio")
    PORTFOLIO("portfolio"),

    @SerialName("inbox")
    INBOX("inbox")
}
