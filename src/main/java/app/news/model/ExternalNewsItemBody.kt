/*
 * Serializable news content in which title and url are required and the other fields may be null.
 */
package app.news.model

import kotlinx.serialization.Serializable

@Serializable
data class ExternalNewsItemBody(
    val title: String,
    val snippet: String?,
    val sourceTitle: String?,
    val url: String,
    val imageUrl: String?,
    val securities: List<ExternalNewsSecurity>?
)
