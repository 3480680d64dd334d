/*
 * Editorial article row for the news list that carries link, image and tagged securities. It
 * reports its publication date as its TimestampedNews timestamp.
 */
package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag

data class NewsArticleItem(
    override val id: String,
    val publicationDate: Long,
    val title: String,
    val snippet: String?,
    val url: String,
    val imageUrl: String?,
    val securities: List<NewsSecurityTag>
) : TimestampedNews {
    /**
     * Returns publicationDate unchanged, so the timestamp keeps the unit of the response's
     * publishedAt.
     */
    override fun getTimestamp(): Long {
        return publicationDate
    }
}
