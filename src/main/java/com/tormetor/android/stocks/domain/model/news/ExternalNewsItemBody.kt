/*
 * Holds an external item's display content; unlike the editorial body, it also carries an optional
 * sourceTitle.
 */
package com.tormetor.android.stocks.domain.model.news

data class ExternalNewsItemBody(
    val title: String,
    val snippet: String?,
    val sourceTitle: String?,
    val url: String,
    val imageUrl: String?,
    val securities: List<ExternalNewsSecurity>?
)
