// StringSerializer and UnknownFieldException are library-internal
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.socket.messages

import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Serializer for FeedEvent under the serial name "all.markets.closed". Its descriptor declares a
 * single element, "t".
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object AllMarketsClosedSerializer : GeneratedSerializer<FeedEvent> {
    /**
     * The order of addElement calls fixes the indices, so "t" is index 0. pushClassAnnotation
     * records JsonClassDiscriminator("t"), so polymorphic JSON carries the type name under the key
     * "t".
     */
    override val descriptor: SerialDescriptor = object : PluginGeneratedSerialDescriptor(
        serialName = "all.markets.closed",
        generatedSerializer = this,
        elementsCount = 1
    ) {
        init {
            addElement("t", isOptional = true)
            pushClassAnnotation(JsonClassDiscriminator("t"))
        }
    }


    override fun deserialize(decoder: Decoder): FeedEvent {
        val desc = descriptor
        val input = decoder.beginStructure(desc)

        var flag = true
        var index: Int
        var type: String? = null
        // Bit 0 is set once "t" has been read. A message with "t" gives mask 0x1; one without it
        // gives 0 and a null type.
        var bitMask0 = 0

        // result is not used; elements are always read by index
        input.decodeSequentially()
        while (flag) {
            index = input.decodeElementIndex(desc)
            // -1 means the decoder has no elements left. Any index other than 0 throws
            // UnknownFieldException.
            when (index) {
                -1 -> flag = false
                0 -> {
                    type = input.decodeStringElement(desc, 0)
                    bitMask0 = bitMask0 or 0x00000001
                }
                else -> throw UnknownFieldException(index)
            }
        }

        // endStructure comes after the loop so the decoder can finish the object before the event
        // is built.
        input.endStructure(desc)
        // The presence mask is passed to the constructor together with the decoded value.
        return FeedEvent(bitMask0, type)
    }

    override fun serialize(encoder: Encoder, value: FeedEvent) {
        val desc = descriptor
        val output = encoder.beginStructure(desc)
        // This method writes no element itself. WebSocketEvent.`write$Self` gets the same output
        // and descriptor.
        WebSocketEvent.`write$Self`(value, output, desc)
        output.endStructure(desc)
    }

    override fun typeParametersSerializers(): Array<KSerializer<*>> = arrayOf()

    /**
     * Entries follow the descriptor indices: StringSerializer serves element 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        StringSerializer
    )
}
