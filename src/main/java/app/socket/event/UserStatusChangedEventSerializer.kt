/*
 * Maps an AccountInfoMessage onto a structure named user.statusChanged, consisting of an optional
 * string t and a required UserAccountInfo body that goes through AccountBodySerializer.
 * deserialize reads elements as the decoder delivers them and hands the values plus a presence
 * bitmask to the AccountInfoMessage constructor. serialize opens the structure, runs
 * WebSocketEvent.writeSelf into it, then writes value.accountInfo at index 1. Both methods and
 * childSerializers refer to elements only by index, so the descriptor order is binding.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonClassDiscriminator

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object UserStatusChangedEventSerializer : GeneratedSerializer<AccountInfoMessage> {
    /**
     * t sits at index 0 and is optional, while body sits at index 1 and is required. The class
     * annotation names t as the Json discriminator.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("user.statusChanged",
        UserStatusChangedEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): AccountInfoMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: UserAccountInfo? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // The loop ends at DECODE_DONE, and any other unexpected index throws
        // UnknownFieldException. If only body arrives, seen is 2 and t is left to its default.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The prior body value, null at first, is passed as the previous value.
                    body =
                        decoder.decodeSerializableElement(descriptor, 1, AccountBodySerializer, body)
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This runs after the loop to close what beginStructure opened.
        decoder.endStructure(descriptor)

        return AccountInfoMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: AccountInfoMessage) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = beginStructure(descriptor)
            // This writes into the open structure before the body at index 1.
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(descriptor, 1, AccountBodySerializer, value.accountInfo)
            encoder.endStructure(descriptor)
        }
    }

    /**
     * String serves index 0 (t) and AccountBodySerializer serves index 1 (body).
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(String.serializer(), AccountBodySerializer)
}
