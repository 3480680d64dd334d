/*
 * Converts TokenData2 to and from a structure with one required string element, userId.
 * UsMarketDataSubscriptionActivatedEventSerializer relies on it for its body. deserialize gathers
 * userId into a local, notes its presence in a bitmask, and gives both to the TokenData2
 * constructor, which deals with absence. serialize writes value.token as element 0, so that field
 * is the one stored under userId.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.event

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

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object WebSocketUserUsAgreementStatusChangedEventBodySerializer :
    GeneratedSerializer<TokenData2> {
    /**
     * This declares exactly one element, userId at index 0, marked as required.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "com.tormetor.android.stocks.common.domain.socket.account.WebSocketUserUsAgreementStatusChangedEvent.Body",
        WebSocketUserUsAgreementStatusChangedEventBodySerializer,
        1
    )
        .apply {
            addElement("userId", false)
        }

    override fun deserialize(decoder: Decoder): TokenData2 {
        val descriptor = descriptor
        val decoder = decoder.beginStructure(descriptor)
        decoder.decodeSequentially()

        var userId: String? = null
        // Bit i is set when element i was read; the constructor checks the required ones.
        var seen = 0
        // The loop reads until DECODE_DONE, and any index other than 0 throws. A body containing
        // userId gives seen 1, and an empty one gives 0.
        findElements@ while (true) {
            when (val index = decoder.decodeElementIndex(descriptor)) {
                0 -> {
                    userId = decoder.decodeStringElement(descriptor, 0)
                    seen = seen or 1
                }
                CompositeDecoder.DECODE_DONE -> break@findElements
                else -> throw UnknownFieldException(index)
            }
        }
        // This closes the structure that beginStructure opened above.
        decoder.endStructure(descriptor)

        return TokenData2(seen, userId)
    }

    override fun serialize(encoder: Encoder, value: TokenData2) {
        encoder.apply {
            val descriptor = descriptor
            val encoder = encoder.beginStructure(descriptor)
            // value.token is emitted under the name userId at index 0.
            encoder.encodeStringElement(descriptor, 0, value.token)
            encoder.endStructure(descriptor)
        }
    }

    /**
     * A single String serializer is listed, matching the one element at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(String.serializer())
}
