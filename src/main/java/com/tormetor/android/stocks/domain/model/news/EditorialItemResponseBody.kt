/*
 * Holds an editorial item's display content; the snippet, image and linked securities may be null.
 */
package com.tormetor.android.stocks.domain.model.news

data class EditorialItemResponseBody(
    val title: String,
    val snippet: String?,
    val url: String,
    val imageUrl: String?,
    val securities: List<ExternalNewsSecurity>?
)
