/*
 * Converts CommunicationMessage, a WebSocketEvent subtype with the serial name
 * "user.communicationConfigurationChanged", to and from a structure of an optional string "t" at
 * index 0 and a required "body" at index 1, which CommunicationConfigurationBodySerializer
 * handles. Decoding collects both elements with a two-bit mask and builds CommunicationMessage
 * from the mask, t and body. Encoding first lets WebSocketEvent.write$Self write through the open
 * encoder, then writes body at index 1.
 */
package app.socket.event

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

object CommunicationConfigurationChangedEventSerializer : GeneratedSerializer<CommunicationMessage> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("user.communicationConfigurationChanged", this, 2).apply {
        // Only t is flagged optional, so the descriptor allows input that leaves it out.
        addElement("t", true)
        // registers the "body" element, then the class discriminator "t"
        addElement("body", false)
        pushClassAnnotation(JsonClassDiscriminator("t"))
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * The order mirrors the indices: a plain String serializer for t at 0 and the body serializer
     * at 1.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, CommunicationConfigurationBodySerializer)

    override fun deserialize(decoder: Decoder): CommunicationMessage {
        val descriptor: SerialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(descriptor)
        compositeDecoder.decodeSequentially()
        var t: String? = null
        var body: CommunicationConfigData? = null
        // bit mask of the elements that were read
        var seen = 0
        loop@ while (true) {
            when (val elementIndex = compositeDecoder.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> {
                    break@loop
                }
                0 -> {
                    t = compositeDecoder.decodeStringElement(descriptor, elementIndex)
                    seen = seen or 1
                }
                1 -> {
                    body = compositeDecoder.decodeSerializableElement(descriptor, elementIndex, CommunicationConfigurationBodySerializer, body)
                    seen = seen or 2
                }
                else -> throw UnknownFieldException(elementIndex)
            }
        }
        compositeDecoder.endStructure(descriptor)
        // Example: an object holding only body gives seen = 2 and t = null; when t is present as
        // well, seen = 3.
        return CommunicationMessage(seen, t, body)
    }

    override fun serialize(encoder: Encoder, value: CommunicationMessage) {
        val descriptor: SerialDescriptor = descriptor
        val compositeEncoder = encoder.beginStructure(descriptor)
        // This runs before body is written, so whatever the shared writer emits for this value
        // comes ahead of element 1 in the output.
        WebSocketEvent.`write$Self`(value, compositeEncoder, descriptor)
        compositeEncoder.encodeSerializableElement(descriptor, 1, CommunicationConfigurationBodySerializer, value.config)
        compositeEncoder.endStructure(descriptor)
    }

}
