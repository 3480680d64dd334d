/*
 * Serializable display fields of an inbox message: title, subtitle and icon are required, while
 * link and image may be null.
 */
package app.inbox.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.inbox.InboxContent")
data class InboxContent(
    val title: String,
    val subtitle: String,
    val icon: String,
    val link: String?,
    val image: String?
)
