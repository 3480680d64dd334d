/*
 * Holds a list of securities and the single asset type they share, read from "items" and
 * "assetType".
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName

data class ContentfulPopularList(

    @SerializedName(serializedKey = "items")
    val items: List<ContentfulIsin>,

    @SerializedName(serializedKey = "assetType")
    val assetType: ContentfulAssetType,

)
