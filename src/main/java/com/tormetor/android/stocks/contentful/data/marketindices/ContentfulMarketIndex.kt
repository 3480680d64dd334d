/*
 * Holds one market index as stored in Contentful, each property bound to a serialized field key.
 */
package com.tormetor.android.stocks.contentful.data.marketindices

import androidx.compose.ui.text.AnnotatedString
import com.tormetor.android.stocks.contentful.data.ContentfulPopularList
import contentful.rich.ResourceId
import contentful.rich.SerializedName

/**
 * The icon property reads the key iconName; fullName, description and popularLists may be null.
 */
data class ContentfulMarketIndex(
    @ResourceId val id: String,
    @SerializedName(serializedKey = "name") val name: String,
    @SerializedName(serializedKey = "fullName") val fullName: String?,
    @SerializedName(serializedKey = "iconName") val icon: String,
    @SerializedName(serializedKey = "description") val description: AnnotatedString?,
    @SerializedName(serializedKey = "tag") val tag: String,
    @SerializedName(serializedKey = "popularLists") val popularLists: List<ContentfulPopularList>?,
)
