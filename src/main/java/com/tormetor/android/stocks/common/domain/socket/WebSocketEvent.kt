package com.tormetor.android.stocks.common.domain.socket

import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Base of every event the websocket delivers: a JSON object whose "t" names its type. Each
 * subclass's serializer reads "t" as its element 0 (bit 1 of the seen mask); the polymorphic
 * serializer picks the subclass by that same key.
 */
abstract class WebSocketEvent(seen: Int, type: String?) {

    val type: String? = if (seen and 1 != 0) type else null

    /** For events the serialization plugin builds, whose "t" only selects the subclass. */
    constructor() : this(0, null)

    companion object {
        @JvmField
        val serializer: Lazy<KSerializer<WebSocketEvent>> = lazy(LazyThreadSafetyMode.PUBLICATION) {
            PolymorphicSerializer(WebSocketEvent::class, arrayOf(JsonClassDiscriminator("t")))
        }

        fun serializer(): KSerializer<WebSocketEvent> = serializer.value

        /** Writes "t" (element 0) when it is set or when defaults are encoded. */
        @JvmStatic
        fun writeSelf(self: WebSocketEvent, output: CompositeEncoder, descriptor: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(descriptor, 0) || self.type != null) {
                output.encodeNullableSerializableElement(descriptor, 0, String.serializer(), self.type)
            }
        }

        @JvmStatic
        fun `write$Self`(self: WebSocketEvent, output: CompositeEncoder, descriptor: SerialDescriptor) =
            writeSelf(self, output, descriptor)
    }
}
