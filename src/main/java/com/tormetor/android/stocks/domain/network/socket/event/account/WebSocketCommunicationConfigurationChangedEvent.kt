/*
 * Socket event that delivers a changed communication configuration, with its name-to-class pair
 * exposed through MAP.
 */
package com.tormetor.android.stocks.domain.network.socket.event.account

import com.tormetor.android.network.socket.events.WebSocketEvent
import com.tormetor.android.stocks.domain.model.user.CommunicationConfiguration

class WebSocketCommunicationConfigurationChangedEvent(val body: Body) : WebSocketEvent() {

    companion object {
        val MAP = "user.communicationConfigurationChanged" to WebSocketCommunicationConfigurationChangedEvent::class.java
    }

    /**
     * This nested Body shadows the package-level Body inside this class, so body here holds only
     * the communication configuration.
     */
    class Body(val communicationConfiguration: CommunicationConfiguration)
}
