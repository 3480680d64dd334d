package com.tormetor.android.stocks.common.domain.socket

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * An event the websocket delivers. The Json of SerialisationModule decodes it polymorphically: "t"
 * names the event type and picks the registered subclass.
 */
@Serializable
@JsonClassDiscriminator("t")
abstract class WebSocketEvent() {

    @SerialName("t")
    var type: String? = null
        private set

    /** Used by the event serializers: [seen] marks the fields read, [type] is the "t" value. */
    constructor(seen: Int, type: String?) : this() {
        this.type = type
    }

    companion object {
        /**
         * Writes this base class's field "t" as element 0 of a subclass descriptor; the subclass
         * serializer writes its own fields after it.
         */
        fun writeSelf(self: WebSocketEvent, output: CompositeEncoder, descriptor: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.type != null) {
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.type)
            }
        }

        fun `write$Self`(self: WebSocketEvent, output: CompositeEncoder, descriptor: SerialDescriptor) =
            writeSelf(self, output, descriptor)
    }
}
