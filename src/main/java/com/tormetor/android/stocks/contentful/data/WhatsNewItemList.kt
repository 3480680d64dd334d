/*
 * Wraps the list of what's-new items read from the "items" key.
 */
package com.tormetor.android.stocks.contentful.data

import contentful.rich.SerializedName

data class WhatsNewItemList(
    @SerializedName(serializedKey = "items")
    val items: List<ContentfulWhatsNewItem>,
)
