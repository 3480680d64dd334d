/*
 * One new-badge entry: a badge id and the platform it targets.
 */
package com.tormetor.android.stocks.contentful.data.newbadge

import contentful.rich.SerializedName

data class ContentfulNewBadge(
    @SerializedName(serializedKey = "platform") val platform: NewBadgePlatform,
    @SerializedName(serializedKey = "badgeID") val id: String
)
