/*
 * Groups glossary terms under a screen, read from the screen_id and terms keys.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName

data class ContentfulGlossaryList(
    @SerializedName(serializedKey = "screen_id")
    val screenId: String,
    @SerializedName(serializedKey = "terms")
    val terms: List<ContentfulGlossaryTerm>
)
