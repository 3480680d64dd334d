package app.socket.event

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts KeyData to and from a structure with one required string element, "isin" at index 0.
 * Decoding reads the string, records it in a one-bit mask and builds KeyData from both. Encoding
 * writes value.key under that same element.
 */
object UnfollowedBodySerializer : GeneratedSerializer<KeyData> {
    /**
     * The count 1 equals the single addElement; the false flag marks isin as required in the
     * descriptor.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.tormetor.android.stocks.common.domain.socket.account.WebSocketUnfollowEvent.Body", this, 1).apply {
        addElement("isin", false)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * A single String serializer covers index 0, the only element.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer)

    override fun deserialize(decoder: Decoder): KeyData {
        val descriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var isin: String? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    // The element is decoded as a plain string, and a second isin key replaces the
                    // first.
                    isin = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 1
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: an empty object gives seen = 0 and isin = null; one isin key gives seen = 1.
        return KeyData(seen, isin)
    }

    override fun serialize(encoder: Encoder, value: KeyData) {
        val descriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // The key property is written as element 0, which the descriptor names isin.
        compositeEncoder.encodeStringElement(descriptor, 0, value.key)
        compositeEncoder.endStructure(descriptor)
    }

}
