/*
 * Fieldless WebSocketEvent subclass; only the serial name below tells this accepted-proof-of-id
 * event apart.
 */
package onboarding

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("onboarding.proof.of.id.accepted")
class ProofOfIdAcceptedEvent : WebSocketEvent()
