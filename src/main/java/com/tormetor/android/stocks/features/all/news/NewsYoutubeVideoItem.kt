/*
 * Holds a YouTube video news item whose TimestampedNews timestamp is its publication date.
 */
package com.tormetor.android.stocks.features.all.news

data class NewsYoutubeVideoItem(
    override val id: String,
    val publicationDate: Long,
    val title: String,
    val snippet: String?,
) : TimestampedNews {
    override fun getTimestamp(): Long = publicationDate
}
