/*
 * Serializable editorial news item: a missing contentType decodes as NewsContentType.UNKNOWN, the
 * serial key lang maps to language, and body holds the content.
 */
package app.news.model

import com.tormetor.android.stocks.common.domain.model.news.NewsContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.news.EditorialItemResponse")
data class EditorialItemResponse(
    val id: String,
    val contentType: NewsContentType = NewsContentType.UNKNOWN,
    @SerialName("lang") val language: String,
    val publishedAt: Long,
    val body: EditorialItemResponseBody
)
