/*
 * Holds one glossary term: a resource id, a required title, and an optional slug and description.
 * The description key fills richDescription as a CharSequence.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.ResourceId
import contentful.rich.SerializedName

data class ContentfulGlossaryTerm(
    @ResourceId
    val id: String,
    @SerializedName(serializedKey = "title")
    val title: String,
    @SerializedName(serializedKey = "description")
    val richDescription: CharSequence?,
    @SerializedName(serializedKey = "slug")
    val slug: String?
)
