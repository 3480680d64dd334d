/*
 * Wraps the badge entries read from the items key.
 */
package com.tormetor.android.stocks.contentful.data.newbadge

import contentful.rich.SerializedName

data class NewBadgesList(
    @SerializedName(serializedKey = "items") val badges: List<ContentfulNewBadge>
)
