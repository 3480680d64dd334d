/*
 * Turns news API responses into list items. Editorial responses become article or video items,
 * chosen by content type. External responses become ExternalArticleItem with a cleaned snippet, an
 * upper-cased source and a relative date text. A companion helper places a section header after a
 * non-empty item list.
 */
package com.tormetor.android.stocks.features.all.news

import com.tormetor.android.stocks.features.all.news.model.NewsSecurityTag
import app.money.format.LocalizedFormatter
import app.news.model.EditorialItemResponse
import app.news.model.ExternalNewsItemResponse
import java.io.IOException

class NewsResponseMapper(private val numberFormats: LocalizedFormatter) : NewsMarker {

    /**
     * Keeps input order; each element goes through toNewsItem, so the result can mix article and
     * video items.
     */
    fun mapEditorialItems(editorialItemResponse: List<EditorialItemResponse>): ArrayList<TimestampedNews> {
        return editorialItemResponse.map {
            it.toNewsItem()
        } as ArrayList<TimestampedNews>
    }

    /**
     * One ExternalArticleItem per response, in input order, each built by mapExternalArticle.
     */
    fun mapExternalNewsItems(externalNewsResponse: List<ExternalNewsItemResponse>): ArrayList<ExternalArticleItem> {
        return externalNewsResponse.map {
            mapExternalArticle(it)
        } as ArrayList<ExternalArticleItem>
    }

    fun mapExternalArticle(it: ExternalNewsItemResponse): ExternalArticleItem {
        val id = it.id
        val publicationTime = it.publishedAt
        val body = it.body
        val title = body.title
        // Drops blank lines and joins the rest with single spaces, so "A\n\n B" becomes "A  B". A
        // null snippet stays null.
        val snippet = body.snippet
            ?.lines()
            ?.filter { it.isNotBlank() }
            ?.joinToString(separator = " ")
        // uppercase() uses the invariant locale, so results don't change with the device language;
        // null stays null.
        val sourceTitle = body.sourceTitle?.uppercase()
        val formatter = numberFormats.relativeDate()
        // The builder starts at the printer's length estimate, so printing rarely has to grow it.
        val builder = StringBuilder(formatter.printer.estimatePrintedLength())
        try {
            // Writes the relative date text for publicationTime into builder, and formattedDate is
            // read from it just below.
            formatter.printTo(builder, publicationTime)
        } catch (e: IOException) {
            // appending to a StringBuilder cannot fail
        }
        val formattedDate = builder.toString()

        return ExternalArticleItem(
            id = id,
            publicationDate = publicationTime,
            title = title,
            snippet = snippet,
            sourceTitle = sourceTitle,
            formattedDate = formattedDate,
            url = body.url,
            securities = body.securities?.map {
                // Each tag takes isin, country and symbol in this order; a null securities list
                // becomes emptyList().
                NewsSecurityTag(
                    it.isin,
                    it.country,
                    it.symbol
                )
            } ?: emptyList()
        )
    }

    companion object {
        /**
         * The branch depends on the enum constant's declaration position, so reordering
         * contentType's enum changes which responses become videos.
         */
        @JvmStatic
        fun EditorialItemResponse.toNewsItem(): TimestampedNews = when (contentType.ordinal) {
            // the content type with ordinal 1 is mapped to a video item
            1 -> id.let { id ->
                publishedAt.let { publicationDate ->
                    body.let {
                        // The video item keeps only id, date, title and snippet; url, image and
                        // securities are dropped.
                        NewsYoutubeVideoItem(
                            id = id,
                            publicationDate = publicationDate,
                            title = it.title,
                            snippet = it.snippet,
                        )
                    }
                }
            }
            else -> id.let { id ->
                publishedAt.let { publicationDate ->
                    body.let {
                        // Every other ordinal becomes an article that keeps url, image and tags;
                        // null securities become an empty list.
                        NewsArticleItem(
                            id = id,
                            publicationDate = publicationDate,
                            title = it.title,
                            snippet = it.snippet,
                            url = it.url,
                            imageUrl = it.imageUrl,
                            securities = it.securities?.map {
                                NewsSecurityTag(
                                    it.isin,
                                    it.country,
                                    it.symbol
                                )
                            } ?: emptyList(),
                        )
                    }
                }
            }
        }

        /**
         * Returns data with header appended as the last element, so [a, b] gives [a, b, header].
         * Empty data gives an empty list, so a header never appears on its own.
         */
        @JvmStatic
        fun combineLists(
            header: TitledNews,
            data: ArrayList<NewsItem>
        ): List<NewsItem> = (data + (listOf(header) as Collection<NewsItem>))
            .takeIf { data.isNotEmpty() }
            .orEmpty()
    }
}
