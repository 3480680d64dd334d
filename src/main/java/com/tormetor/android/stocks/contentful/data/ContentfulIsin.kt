/*
 * Pairs a security's isin with an optional image URL, read from the isin and image keys.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName

data class ContentfulIsin(
    @SerializedName(serializedKey = "isin")
    val isin: String,
    @SerializedName(serializedKey = "image")
    val imageUrl: String?
)
