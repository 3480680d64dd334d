/*
 * Models one what's-new entry with its id, title, image string and nested detailed item.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.ResourceId
import contentful.rich.SerializedName

/**
 * Every field is non-null, and detailedItem holds a full WhatsNewDetailedItem object.
 */
data class ContentfulWhatsNewItem(
    @ResourceId
    val id: String,
    @SerializedName(serializedKey = "title")
    val title: String,
    @SerializedName(serializedKey = "image")
    val image: String,
    @SerializedName(serializedKey = "detailedItem")
    val detailedItem: WhatsNewDetailedItem,
)
