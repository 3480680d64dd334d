package renravo

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import com.tormetor.android.stocks.common.network.socket.subscription.renravo.RenravoSubscription
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pushed on users.me.renravo.updated when the user's annual account confirmation changed.
 */
@Serializable
@SerialName("user.renravoUpdated")
class RenravoMessage : WebSocketEvent(), RenravoSubscription
