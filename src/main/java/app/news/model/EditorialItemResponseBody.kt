/*
 * Content of an editorial item; title and url are non-null strings, while snippet, imageUrl and
 * securities may be null.
 */
package app.news.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.news.EditorialItemResponseBody")
data class EditorialItemResponseBody(
    val title: String,
    val snippet: String?,
    val url: String,
    val imageUrl: String?,
    val securities: List<ExternalNewsSecurity>?
)
