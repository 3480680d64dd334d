/*
 * Serializable inbox message holding its id, read state, category and timestamp, with the
 * displayed fields nested as an InboxContent.
 */
package app.inbox.model

import com.tormetor.android.stocks.common.domain.model.inbox.InboxType
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.model.inbox.Inbox")
data class Inbox(
    val id: String,
    val unread: Boolean,
    val type: InboxType,
    @Contextual
    val timestamp: DateTime,
    val content: InboxContent
)
