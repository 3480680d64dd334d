/*
 * Holds the detailed content of a what's-new entry: title, styled description, image, app version,
 * button text and an optional feature link.
 */
package com.tormetor.android.stocks.contentful.data

import androidx.compose.ui.text.AnnotatedString
import contentful.rich.ResourceId
import contentful.rich.SerializedName

/**
 * Only linkToFeature may be null; description is an AnnotatedString, so it keeps styling, while
 * image and appVersion are plain strings.
 */
data class WhatsNewDetailedItem(
    @ResourceId
    val id: String,
    @SerializedName(serializedKey = "title")
    val title: String,
    @SerializedName(serializedKey = "description")
    val description: AnnotatedString,
    @SerializedName(serializedKey = "image")
    val image: String,
    @SerializedName(serializedKey = "appVersion")
    val appVersion: String,
    @SerializedName(serializedKey = "buttonText")
    val buttonText: String,
    @SerializedName(serializedKey = "linkToFeature")
    val linkToFeature: String?,
)
