/*
 * Serializable body of a security status change. Both `id` and `status` are required because
 * neither has a default.
 */
package app.socket.messages

import com.tormetor.android.stocks.common.domain.model.security.SecurityStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.tormetor.android.stocks.common.domain.socket.security.WebSocketSecurityStatusChangedEvent.Body")
class SecurityStatusChangedBody(
    val id: String,
    val status: SecurityStatus,
)
