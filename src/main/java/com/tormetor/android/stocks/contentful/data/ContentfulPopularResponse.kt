/*
 * Models one popular-securities entry: a resource id, a list id, a title, its securities and an
 * optional styled description.
 */
package com.tormetor.android.stocks.contentful.data

import androidx.compose.ui.text.AnnotatedString
import contentful.rich.ResourceId
import contentful.rich.SerializedName

/**
 * Only richDescription may be null; "list_id" is the one snake-case key among these fields.
 */
data class ContentfulPopularResponse(
    @ResourceId
    val id: String,
    @SerializedName(serializedKey = "list_id")
    val listId: String,
    @SerializedName(serializedKey = "title")
    val title: String,
    @SerializedName(serializedKey = "securities")
    val securities: List<ContentfulIsin>,
    @SerializedName(serializedKey = "richDescription")
    val richDescription: AnnotatedString?,
)
