/*
 * Serializable envelope that pairs an item id, content type, language and publish time with its
 * nested ExternalNewsItemBody.
 */
package app.news.model

import com.tormetor.android.stocks.common.domain.model.news.NewsContentType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class SerialName sets the name used for this type in polymorphic encoding. The JSON key lang
 * maps to language, and an absent contentType becomes UNKNOWN.
 */
@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.news.ExternalNewsItemResponse")
data class ExternalNewsItemResponse(
    val id: String,
    val contentType: NewsContentType = NewsContentType.UNKNOWN,
    @SerialName("lang")
    val language: String,
    val body: ExternalNewsItemBody,
    val publishedAt: Long
)
