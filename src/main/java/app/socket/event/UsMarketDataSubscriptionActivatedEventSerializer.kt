/*
 * Serializes a TokenMessage as a structure with serial name
 * user.usMarketDataSubscriptionActivated: an optional string t and a required body of type
 * TokenData2. The body goes through WebSocketUserUsAgreementStatusChangedEventBodySerializer,
 * which itself reads and writes a single userId string. deserialize accepts elements in decoder
 * order, tracks the ones seen in a bitmask, and lets the TokenMessage constructor settle defaults
 * and missing values. serialize calls WebSocketEvent.writeSelf inside the opened structure before
 * writing value.token at index 1.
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
object UsMarketDataSubscriptionActivatedEventSerializer : GeneratedSerializer<TokenMessage> {
    /**
     * Two elements, t (optional) at 0 and body (required) at 1; the discriminator annotation
     * declares t as the Json type key.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("user.usMarketDataSubscriptionActivated",
        UsMarketDataSubscriptionActivatedEventSerializer,
        2
    )
        .apply {
            addElement("t", true)
            addElement("body", false)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }

    override fun deserialize(decoder: Decoder): TokenMessage {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var t: String? = null
        var body: TokenData2? = null
        // Bit i is set when element i was read; the constructor applies defaults and required checks.
        var seen = 0
        // The loop reads elements until DECODE_DONE and rejects any other index with
        // UnknownFieldException. A body without t gives seen equal to 2.
        while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    t = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                1 -> {
                    // The earlier body, null unless the key repeats, is passed along as the
                    // previous value.
                    body = decoder.decodeSerializableElement(
                        descriptor,
                        1,
                        WebSocketUserUsAgreementStatusChangedEventBodySerializer,
                        body
                    )
                    seen = seen or 2
                }
                CompositeDecoder.DECODE_DONE -> break
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure only after every element has been consumed.
        decoder.endStructure(descriptor)

        return TokenMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: TokenMessage) {
        encoder.apply {
            val descriptor = descriptor
            // Inside apply, encoder still names the outer parameter here, so this opens the
            // structure on the incoming encoder.
            val encoder = encoder.beginStructure(descriptor)
            WebSocketEvent.writeSelf(value, encoder, descriptor)
            encoder.encodeSerializableElement(
                descriptor,
                1,
                WebSocketUserUsAgreementStatusChangedEventBodySerializer,
                value.token
            )
            encoder.endStructure(descriptor)
        }
    }

    /**
     * This must stay in descriptor order, with String for index 0 and the TokenData2 body
     * serializer for index 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> =
        arrayOf(
            String.serializer(),
            WebSocketUserUsAgreementStatusChangedEventBodySerializer
        )
}
