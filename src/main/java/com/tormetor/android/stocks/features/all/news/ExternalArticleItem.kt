/*
 * Immutable external article row holding display text, its link and tagged securities; snippet,
 * source and date may be null.
 */
package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

data class ExternalArticleItem(
    override val id: String,
    val publicationDate: Long,
    val title: String,
    val snippet: String?,
    val sourceTitle: String?,
    val formattedDate: String?,
    val url: String,
    val securities: List<NewsSecurityTag>
) : NewsItem
