/*
 * Holds one thematic plan category read from Contentful, mapping the keys plans, title and
 * subtitle onto carousel blocks and two strings.
 */
package com.tormetor.android.stocks.contentful.data.thematicplan

import com.tormetor.android.stocks.contentful.data.ContentfulCarouselBlock
import contentful.rich.SerializedName

data class ContentfulThematicPlanCategory(
    @SerializedName(serializedKey = "plans") val plans: List<ContentfulCarouselBlock>,
    @SerializedName(serializedKey = "title") val title: String,
    @SerializedName(serializedKey = "subtitle") val subtitle: String,
)
