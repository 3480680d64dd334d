/*
 * Base socket event; id and type (JSON key t) stay unset until filled reflectively, and reading
 * them earlier throws.
 */
package com.tormetor.android.network.socket.events

import com.google.gson.annotations.SerializedName
import identity.Identifiable

abstract class WebSocketEvent : Identifiable {

    final override lateinit var id: String
        private set

    @SerializedName("t")
    lateinit var type: String
        private set
}
