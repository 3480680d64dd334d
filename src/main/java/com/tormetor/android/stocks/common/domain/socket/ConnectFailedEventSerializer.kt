/*
 * Reads and writes the "connect.failed" socket event as a SocketRequest. Decoding collects the
 * optional "t" element and a mask of the elements that appeared. Encoding is left to
 * WebSocketEvent.writeSelf, which writes "t" only when it is set or when defaults are encoded.
 */
package com.tormetor.android.stocks.common.domain.socket

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** The "connect.failed" event: its only element is "t". */
@OptIn(InternalSerializationApi::class)
object ConnectFailedEventSerializer : GeneratedSerializer<SocketRequest> {
    /**
     * The serial name, this object as the generated serializer, and an element count of 1, which
     * matches the single addElement below.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("connect.failed", this, 1).apply {
        // Optional, so an event without "t" still decodes: seen stays 0 and the type ends up null.
        addElement("t", isOptional = true)
    }

    override fun deserialize(decoder: Decoder): SocketRequest = decoder.decodeStructure(descriptor) {
        var type: String? = null
        var seen = 0
        while (true) {
            // Reads elements in whatever order the input gives them until DECODE_DONE. This
            // descriptor has only element 0, so any other index is rejected.
            when (val index = decodeElementIndex(descriptor)) {
                0 -> {
                    type = decodeStringElement(descriptor, 0)
                    // Bit 1 marks that "t" appeared, and WebSocketEvent keeps the type only when
                    // this bit is set. For example, {"t":"x"} gives seen 1 and type "x".
                    seen = seen or 1
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw kotlinx.serialization.SerializationException("Unknown index $index")
            }
        }
        SocketRequest(seen, type)
    }

    override fun serialize(encoder: Encoder, value: SocketRequest) {
        encoder.encodeStructure(descriptor) { WebSocketEvent.writeSelf(value, this, descriptor) }
    }

    /**
     * One entry per descriptor element, in index order: the String serializer of "t".
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
