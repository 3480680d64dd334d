/*
 * Reads and writes the RenravoUpdated event, whose only element is the optional string "t".
 * Decoding loops over the element indices the decoder reports, stores "t" and records that it was
 * seen in a bit mask passed to the constructor. Encoding opens the structure, hands the element
 * writing to WebSocketEvent.writeSelf and closes it.
 */
package app.renravo

import com.tormetor.android.stocks.common.domain.model.order.FieldNameAnnotation
import com.tormetor.android.stocks.common.domain.socket.WebSocketEvent
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

@OptIn(ExperimentalSerializationApi::class)
object RenravoUpdatedSerializer : GeneratedSerializer<RenravoUpdated> {

    /**
     * The descriptor names the event "user.renravoUpdated" and has one element "t". The true
     * flag on addElement marks "t" as optional.
     */
    val GENERATED_SERIAL_DESCRIPTOR_1 = 
        PluginGeneratedSerialDescriptor("user.renravoUpdated", 
            RenravoUpdatedSerializer, 1).apply {
            addElement("t", true)
            pushClassAnnotation(FieldNameAnnotation("t", 27))
        }

    override val descriptor: SerialDescriptor
        get() = GENERATED_SERIAL_DESCRIPTOR_1

    override fun deserialize(decoder: Decoder): RenravoUpdated {
        val serialDescriptor = descriptor
        val compositeDecoder = decoder.beginStructure(serialDescriptor)
        
        compositeDecoder.decodeSequentially()
        var t: String? = null
        var bitMask = 0
        var z = true
        
        // The loop ends when the decoder returns -1 (CompositeDecoder.DECODE_DONE); any index
        // other than 0 or -1 throws UnknownFieldException.
        while (z) {
            val index = compositeDecoder.decodeElementIndex(serialDescriptor)
            when (index) {
                -1 -> z = false
                0 -> {
                    t = compositeDecoder.decodeStringElement(serialDescriptor, 0)
                    // Bit 0x1 marks that "t" was present; if "t" never appears, t stays null and
                    // bitMask stays 0.
                    bitMask = bitMask or 0x1
                }
                else -> throw UnknownFieldException(index)
            }
        }
        
        compositeDecoder.endStructure(serialDescriptor)
        return RenravoUpdated(bitMask, t)
    }

    /**
     * One StringSerializer, matching the single element "t" at index 0.
     */
    override fun childSerializers(): Array<KSerializer<*>> = 
        arrayOf(StringSerializer)

    override fun typeParametersSerializers(): Array<KSerializer<*>> = 
        emptyArray()

    override fun serialize(encoder: Encoder, value: RenravoUpdated) {
        val serialDescriptor = descriptor
        val output = encoder.beginStructure(serialDescriptor)
        
        // Element writing is delegated; this method only opens and closes the structure around it.
        WebSocketEvent.writeSelf(value, output, serialDescriptor)
        output.endStructure(serialDescriptor)
    }
}
